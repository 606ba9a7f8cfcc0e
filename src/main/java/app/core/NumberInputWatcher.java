/*
 * Deferred action: create launches a coroutine whose ThemeUpdateContinuation receives every
 * captured field, and then returns Unit. The constructor only stores its arguments. The inputs,
 * layouts, formatter, listener and callback pass through unchanged, and create returns Unit
 * without using the launch result.
 */
package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;

public final class NumberInputWatcher implements Definition {

   public final AnimationContext owner;


   public final ActionRunnable listener;


   public final NumberFormat numberFormat;


   public final EditText inputField;


   public final EditText secondaryInputField;


   public final TextInputLayout inputLayout;


   public final TextInputLayout secondaryInputLayout;


   public final SettingsHolder callback;


   public NumberInputWatcher(AnimationContext owner, ActionRunnable listener, NumberFormat numberFormat, EditText inputField, EditText secondaryInputField, TextInputLayout inputLayout, TextInputLayout secondaryInputLayout, SettingsHolder callback) {
      this.owner = owner;
      this.listener = listener;
      this.numberFormat = numberFormat;
      this.inputField = inputField;
      this.secondaryInputField = secondaryInputField;
      this.inputLayout = inputLayout;
      this.secondaryInputLayout = secondaryInputLayout;
      this.callback = callback;
   }

   @Override
   public final Object create() {
      // Owner is read once; its inputField is the first argument to launch, and owner itself also
      // goes to the continuation, placed between the two layouts.
      AnimationContext owner = this.owner;
      CoroutineLauncher.launch$default(owner.inputField, null, 0, new ThemeUpdateContinuation(this.listener, this.numberFormat, this.inputField, this.secondaryInputField, this.inputLayout, owner, this.secondaryInputLayout, this.callback, null), 3);
      return Unit.instance;
   }
}
