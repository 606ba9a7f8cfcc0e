/*
 * Holds the immutable set of choices for building one dialog: title and message text, button
 * labels and analytics ids, function-typed values for button presses, closing and content-view
 * setup, a small-image loader, a layout resource and behaviour flags. Every field is final and set
 * once by the constructor. equals, hashCode and toString each read every one of the twenty-two
 * fields, so a field added to the class has to be added to all three to keep them consistent.
 */
package app.core;

/**
 * Instances act as plain values: nothing in the class changes a field after the constructor
 * returns.
 */
public final class DialogBuilderResult {

  /**
   * hashCode calls fullTitle.hashCode() without a null check, so a null title makes hashCode throw
   * NullPointerException.
   */
  public final CharSequence fullTitle;
  public final CharSequence message;
  public final SuspendFunction3 onPositiveButtonPressed;
  public final SuspendFunction3 onNegativeButtonPressed;
  public final SuspendFunction onDialogClosed;
  /**
   * Both analytics ids are compared with String.equals called on this instance's value, so equals
   * throws NullPointerException when either id on the receiver is null.
   */
  public final String positiveButtonAnalyticsId;
  public final String negativeButtonAnalyticsId;
  public final CharSequence positiveButtonText;
  public final CharSequence positiveButtonSecondaryText;
  public final boolean positiveButtonClearsPreviousDialog;
  public final boolean positiveButtonClearsDialogGroupFromBackstack;
  public final CharSequence negativeButtonText;
  public final SuspendFunction loadSmallImage;
  public final boolean tintSmallImage;
  public final boolean allowLinksInMessage;
  public final boolean isMessageSelectable;
  /**
   * Compared with == in equals and folded into the hash through HashCodes.mixInt rather than
   * through a null-checked hashCode call.
   */
  public final int contentViewLayoutRes;
  public final SuspendFunction onContentViewInitialized;
  public final boolean showProBadge;
  public final boolean fullyExpandOnOpen;
  public final boolean closeOnPositiveButtonPress;
  public final boolean closeOnNegativeButtonPress;

  /**
   * Stores every argument as given, with no validation or copying, so a mutable CharSequence
   * changed after construction also changes what equals, hashCode and toString see.
   */
  public DialogBuilderResult(
      CharSequence fullTitle,
      CharSequence message,
      SuspendFunction3 onPositiveButtonPressed,
      SuspendFunction3 onNegativeButtonPressed,
      SuspendFunction onDialogClosed,
      String positiveButtonAnalyticsId,
      String negativeButtonAnalyticsId,
      CharSequence positiveButtonText,
      CharSequence positiveButtonSecondaryText,
      boolean positiveButtonClearsPreviousDialog,
      boolean positiveButtonClearsDialogGroupFromBackstack,
      CharSequence negativeButtonText,
      SuspendFunction loadSmallImage,
      boolean tintSmallImage,
      boolean allowLinksInMessage,
      boolean isMessageSelectable,
      int contentViewLayoutRes,
      SuspendFunction onContentViewInitialized,
      boolean showProBadge,
      boolean fullyExpandOnOpen,
      boolean closeOnPositiveButtonPress,
      boolean closeOnNegativeButtonPress) {
    super();
    this.fullTitle = fullTitle;
    this.message = message;
    this.onPositiveButtonPressed = onPositiveButtonPressed;
    this.onNegativeButtonPressed = onNegativeButtonPressed;
    this.onDialogClosed = onDialogClosed;
    this.positiveButtonAnalyticsId = positiveButtonAnalyticsId;
    this.negativeButtonAnalyticsId = negativeButtonAnalyticsId;
    this.positiveButtonText = positiveButtonText;
    this.positiveButtonSecondaryText = positiveButtonSecondaryText;
    this.positiveButtonClearsPreviousDialog = positiveButtonClearsPreviousDialog;
    this.positiveButtonClearsDialogGroupFromBackstack =
        positiveButtonClearsDialogGroupFromBackstack;
    this.negativeButtonText = negativeButtonText;
    this.loadSmallImage = loadSmallImage;
    this.tintSmallImage = tintSmallImage;
    this.allowLinksInMessage = allowLinksInMessage;
    this.isMessageSelectable = isMessageSelectable;
    this.contentViewLayoutRes = contentViewLayoutRes;
    this.onContentViewInitialized = onContentViewInitialized;
    this.showProBadge = showProBadge;
    this.fullyExpandOnOpen = fullyExpandOnOpen;
    this.closeOnPositiveButtonPress = closeOnPositiveButtonPress;
    this.closeOnNegativeButtonPress = closeOnNegativeButtonPress;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance is equal without walking the fields.
    if (this == other) {
      return true;
    }
    // instanceof is false for null, so a null argument returns false here before any field is
    // read.
    if (!(other instanceof DialogBuilderResult)) {
      return false;
    }
    DialogBuilderResult o = (DialogBuilderResult) other;
    // Each !(!check) is just the check itself; the && chain stops at the first field that differs,
    // with reference fields going through EqualityUtils.areEqual and the flags and layout id
    // through ==.
    return !(!EqualityUtils.areEqual(this.fullTitle, o.fullTitle))
        && !(!EqualityUtils.areEqual(this.message, o.message))
        && !(!EqualityUtils.areEqual(
            this.onPositiveButtonPressed, o.onPositiveButtonPressed))
        && !(!EqualityUtils.areEqual(
            this.onNegativeButtonPressed, o.onNegativeButtonPressed))
        && !(!EqualityUtils.areEqual(this.onDialogClosed, o.onDialogClosed))
        && !(!this.positiveButtonAnalyticsId.equals(o.positiveButtonAnalyticsId))
        && !(!this.negativeButtonAnalyticsId.equals(o.negativeButtonAnalyticsId))
        && !(!EqualityUtils.areEqual(
            this.positiveButtonText, o.positiveButtonText))
        && !(!EqualityUtils.areEqual(
            this.positiveButtonSecondaryText, o.positiveButtonSecondaryText))
        && this.positiveButtonClearsPreviousDialog == o.positiveButtonClearsPreviousDialog
        && this.positiveButtonClearsDialogGroupFromBackstack
            == o.positiveButtonClearsDialogGroupFromBackstack
        && !(!EqualityUtils.areEqual(
            this.negativeButtonText, o.negativeButtonText))
        && !(!EqualityUtils.areEqual(this.loadSmallImage, o.loadSmallImage))
        && this.tintSmallImage == o.tintSmallImage
        && this.allowLinksInMessage == o.allowLinksInMessage
        && this.isMessageSelectable == o.isMessageSelectable
        && this.contentViewLayoutRes == o.contentViewLayoutRes
        && !(!EqualityUtils.areEqual(
            this.onContentViewInitialized, o.onContentViewInitialized))
        && this.showProBadge == o.showProBadge
        && this.fullyExpandOnOpen == o.fullyExpandOnOpen
        && this.closeOnPositiveButtonPress == o.closeOnPositiveButtonPress
        && this.closeOnNegativeButtonPress == o.closeOnNegativeButtonPress;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier fold: each field's hash is added to the running result and the sum
    // multiplied by 31, with null fields adding 0. For example, a title hashing to 2 and a null
    // message give 2 * 31 = 62, then (62 + 0) * 31 = 1922 before the button callbacks are folded
    // in.
    int result = this.fullTitle.hashCode() * 31;
    result = (result + (this.message != null ? this.message.hashCode() : 0)) * 31;
    result =
        (result + (this.onPositiveButtonPressed != null ? this.onPositiveButtonPressed.hashCode() : 0)) * 31;
    result =
        (result + (this.onNegativeButtonPressed != null ? this.onNegativeButtonPressed.hashCode() : 0)) * 31;
    // The analytics ids go through nested HashCodes.mixString calls, the inner one taking
    // positiveButtonAnalyticsId, so they are mixed in field order after onDialogClosed.
    result =
        HashCodes.mixString(
            HashCodes.mixString(
                (result + (this.onDialogClosed != null ? this.onDialogClosed.hashCode() : 0)) * 31,
                this.positiveButtonAnalyticsId,
                31),
            this.negativeButtonAnalyticsId,
            31);
    result = (result + (this.positiveButtonText != null ? this.positiveButtonText.hashCode() : 0)) * 31;
    // Strings.mixBoolean takes the running result, then the multiplier 31, then the flag, an
    // argument order unlike mixString; the innermost call receives the earliest of the nested
    // fields.
    result =
        Strings.mixBoolean(
            Strings.mixBoolean(
                (result
                        + (this.positiveButtonSecondaryText != null
                            ? this.positiveButtonSecondaryText.hashCode()
                            : 0))
                    * 31,
                31,
                this.positiveButtonClearsPreviousDialog),
            31,
            this.positiveButtonClearsDialogGroupFromBackstack);
    result = (result + (this.negativeButtonText != null ? this.negativeButtonText.hashCode() : 0)) * 31;
    result =
        Strings.mixBoolean(
            Strings.mixBoolean(
                Strings.mixBoolean(
                    (result + (this.loadSmallImage != null ? this.loadSmallImage.hashCode() : 0)) * 31,
                    31,
                    this.tintSmallImage),
                31,
                this.allowLinksInMessage),
            31,
            this.isMessageSelectable);
    // mixInt takes the layout id first and the running result second, the reverse of the other
    // helpers, so these two arguments must not be swapped.
    result = HashCodes.mixInt(this.contentViewLayoutRes, result, 31);
    result =
        Strings.mixBoolean(
            Strings.mixBoolean(
                Strings.mixBoolean(
                    (result
                            + (this.onContentViewInitialized != null
                                ? this.onContentViewInitialized.hashCode()
                                : 0))
                        * 31,
                    31,
                    this.showProBadge),
                31,
                this.fullyExpandOnOpen),
            31,
            this.closeOnPositiveButtonPress);
    // The last field is added as Boolean.hashCode, which is 1231 for true and 1237 for false, with
    // no trailing multiply by 31, which ends the fold.
    return Boolean.hashCode(this.closeOnNegativeButtonPress) + result;
  }

  /**
   * Lists every field in declaration order under the prefix BuilderResult; the function-typed
   * fields print through their own toString.
   */
  @Override
  public String toString() {
    return "BuilderResult(fullTitle="
        + this.fullTitle
        + ", message="
        + this.message
        + ", onPositiveButtonPressed="
        + this.onPositiveButtonPressed
        + ", onNegativeButtonPressed="
        + this.onNegativeButtonPressed
        + ", onDialogClosed="
        + this.onDialogClosed
        + ", positiveButtonAnalyticsId="
        + this.positiveButtonAnalyticsId
        + ", negativeButtonAnalyticsId="
        + this.negativeButtonAnalyticsId
        + ", positiveButtonText="
        + this.positiveButtonText
        + ", positiveButtonSecondaryText="
        + this.positiveButtonSecondaryText
        + ", positiveButtonClearsPreviousDialog="
        + this.positiveButtonClearsPreviousDialog
        + ", positiveButtonClearsDialogGroupFromBackstack="
        + this.positiveButtonClearsDialogGroupFromBackstack
        + ", negativeButtonText="
        + this.negativeButtonText
        + ", loadSmallImage="
        + this.loadSmallImage
        + ", tintSmallImage="
        + this.tintSmallImage
        + ", allowLinksInMessage="
        + this.allowLinksInMessage
        + ", isMessageSelectable="
        + this.isMessageSelectable
        + ", contentViewLayoutRes="
        + this.contentViewLayoutRes
        + ", onContentViewInitialized="
        + this.onContentViewInitialized
        + ", showProBadge="
        + this.showProBadge
        + ", fullyExpandOnOpen="
        + this.fullyExpandOnOpen
        + ", closeOnPositiveButtonPress="
        + this.closeOnPositiveButtonPress
        + ", closeOnNegativeButtonPress="
        + this.closeOnNegativeButtonPress
        + ")";
  }
}
