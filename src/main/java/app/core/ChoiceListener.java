/*
 * Handles button presses on an OptionsDialog, with one class covering four choices picked by
 * stepIndex. The three-argument invoke receives the dialog, the clicked view and the completion.
 * It builds a fresh listener over the same OnboardingState and index, runs its invokeSuspend once
 * with Unit, and always returns Unit.
 */
package app.core;

import android.view.View;

public final class ChoiceListener extends SuspendLambdaBase implements TriFunction {
   public final int stepIndex;
   public final OnboardingState state;

   public ChoiceListener(OnboardingState state, Continuation2 completion, int stepIndex) {
      super(3, completion);
      this.stepIndex = stepIndex;
      this.state = state;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int index = this.stepIndex;
      Unit unit = Unit.INSTANCE;
      OnboardingState state = this.state;
      // Each case first hands the result to AppUtils.throwIfFailed before acting. Case 0 enables
      // the usage reporter, while cases 1 and 2 log the opt-in dismissal instead. All three then
      // call setFlag(true, 2048L) on the controller.
      switch (index) {
         case 0:
            AppUtils.throwIfFailed(result);
            ((UsageReporter)state.usageReporter).setEnabled(true);
            ((OnboardingController)state.controller).setFlag(true, 2048L);
            return unit;
         case 1:
            AppUtils.throwIfFailed(result);
            Analytics2.log(ScreenEvent.Companion, "wellbeing_analytics_opt_in_dismissed");
            ((OnboardingController)state.controller).setFlag(true, 2048L);
            return unit;
         case 2:
            AppUtils.throwIfFailed(result);
            Analytics2.log(ScreenEvent.Companion, "wellbeing_analytics_opt_in_dismissed");
            ((OnboardingController)state.controller).setFlag(true, 2048L);
            return unit;
         // Any index other than 0 to 2 lands here; it logs usage_reports_requested and sets no
         // controller flag.
         default:
            AppUtils.throwIfFailed(result);
            UsageReporter reporter = (UsageReporter)state.usageReporter;
            Analytics2.log(ScreenEvent.Companion, "usage_reports_requested");
            // The report request is a dialog (ActionDispatcher 6 fills its builder), queued on the dialog queue.
            new DialogDispatcher().post(new ActionDispatcher(6, reporter));
            return unit;
      }
   }

   @Override
   public final Object invoke(Object dialog, Object view, Object completion) {
      int index = this.stepIndex;
      Unit unit = Unit.INSTANCE;
      OnboardingState state = this.state;
      OptionsDialog materialDialog = (OptionsDialog)dialog;
      View clickedView = (View)view;
      Continuation2 continuation = (Continuation2)completion;
      // Cases 0 to 2 pass their own index on, and every other value becomes 3, which invokeSuspend
      // handles in its default branch.
      switch (index) {
         case 0:
            new ChoiceListener(state, continuation, 0).invokeSuspend(unit);
            return unit;
         case 1:
            new ChoiceListener(state, continuation, 1).invokeSuspend(unit);
            return unit;
         case 2:
            new ChoiceListener(state, continuation, 2).invokeSuspend(unit);
            return unit;
         default:
            new ChoiceListener(state, continuation, 3).invokeSuspend(unit);
            return unit;
      }
   }
}
