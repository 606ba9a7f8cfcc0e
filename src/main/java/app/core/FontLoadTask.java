/*
 * Holds a suspended font load's state; resuming stores the incoming result, flags the state, then
 * re-enters FontLoader.loadFont with this same task.
 */
package app.core;

import dralalio.launcher.text.FontLoader;
import dralalio.launcher.text.RemoteFont;

public final class FontLoadTask extends ResolvableSource
{
    public final FontLoader loader;
    public Object result;
    public RemoteFont font;
    /**
     * Resuming only ORs in the high bit, leaving the lower bits unchanged.
     */
    public int state;

    public FontLoadTask(FontLoader loader, ResolvableSource continuation)
    {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Set the high bit to mark this continuation as resumed
        this.state |= Integer.MIN_VALUE;
        // The same task is passed back, so loadFont receives the stored result and the flagged
        // state.
        return loader.loadFont(null, this);
    }
}
