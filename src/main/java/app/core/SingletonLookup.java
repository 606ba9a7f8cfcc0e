package app.core;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Provides a way for retrieving a global dependency injection container
 * singleton.
 *
 * The shared reference holds either the container itself or an
 * {@link ApplicationComponentProvider} that builds it. When it holds neither,
 * the application context is used as the provider if it implements
 * {@link ApplicationComponentProvider}; otherwise the container is created
 * with {@link DefaultComponentProvider}.
 *
 * @see DefaultComponentProvider
 * @see ApplicationComponentProvider
 */
public abstract class SingletonLookup
{
   /**
    * Holds null, the built AppComponent, or an ApplicationComponentProvider, so it is left untyped
    * to store either kind.
    */
   public static final AtomicReference factory = new AtomicReference<>(null);

   /** The app's one wallpaper source (IconLoadBlock 10 reads its store), made on first use with the application context. */
   public static synchronized dralalio.launcher.theming.wallpaper.management.WallpaperSource get(Context context)
   {
      if(wallpaperSource == null)
      {
         wallpaperSource = new dralalio.launcher.theming.wallpaper.management.WallpaperSource(context.getApplicationContext());
      }
      return wallpaperSource;
   }

   private static dralalio.launcher.theming.wallpaper.management.WallpaperSource wallpaperSource;

   /**
    * Returns the global application dependency injection container, creating
    * and storing it when the shared reference does not hold one yet.
    *
    * @param context Context handed to the provider that builds the container.
    * @return Global application component.
    */
   public static final AppComponent getInstance(Context context)
   {
      AtomicReference reference = factory;
      Object stored = reference.get();
      AppComponent instance;

      if(stored instanceof AppComponent)
      {
         instance = (AppComponent) stored;
      }
      else
      {
         instance = null;
      }

      if(instance == null)
      {
         AppComponent created = null;

         // Retries until this call's compare-and-set succeeds or another thread's stored
         // AppComponent is seen.
         while(true)
         {
            Object current = reference.get();
            AppComponent result;

            if(current instanceof AppComponent)
            {
               result = (AppComponent) current;
            }
            else
            {
               // The container is built at most once per call; later retries reuse the same
               // created value instead of asking a provider again.
               if(created == null)
               {
                  // The shared reference may hold a provider for the container
                  if(current instanceof ApplicationComponentProvider)
                  {
                     created = ((ApplicationComponentProvider) current).getInstance(context);
                  }
                  else
                  {
                     Context applicationContext = context.getApplicationContext();

                     // Check if the application context implements ApplicationComponentProvider
                     if(applicationContext instanceof ApplicationComponentProvider)
                     {
                        created = ((ApplicationComponentProvider) applicationContext).getInstance(context);
                     }
                     else
                     {
                        // Otherwise use the default component provider
                        created = DefaultComponentProvider.INSTANCE.create(context);
                     }
                  }
               }
               // If another thread wins the race, the next pass finds its AppComponent and returns
               // that instead of this call's created one.
               result = created;
            }

            // Keep trying to swap while the value read above is still stored;
            // once another thread replaced it, start over with the new value
            do
            {
               // Storing the container over the provider or null means later calls return it from
               // the first check without building.
               if(reference.compareAndSet(current, result))
               {
                  return result;
               }
            }
            while(reference.get() == current);
         }
      }

      return instance;
   }
}
