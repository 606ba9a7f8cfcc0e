package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of PurchaseProActivity's lazy providers: each index resolves, from the app
 * component, the holder that the provider's reader (buildPurchaseSheet) casts its value to.
 * Index 9 (the offers page's animations) is the haptic feedback (HapticFeedbackHelper, bound under
 * AnimationSource), whose effect runners the page plays as its views appear. 10 and 11 are the summary
 * and offers pages' arguments (summaryConfig, offerConfig).
 */
public final class LazyInitializer2 implements Function0<Object> {
    public final PurchaseProActivity activity;
    public final int index;

    public LazyInitializer2(PurchaseProActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object invoke() {
        Class type;
        switch (this.index) {
            case 0:
                type = NetworkSheetState.class;
                break;
            case 1:
                type = NetworkErrorState.class;
                break;
            case 2:
                type = ErrorSheetState.class;
                break;
            case 3:
                type = AccountSheetState.class;
                break;
            case 4:
                type = DialogState.class;
                break;
            case 5:
                type = BackState.class;
                break;
            case 6:
                type = BrokenState.class;
                break;
            case 7:
                type = LegalInfoState.class;
                break;
            case 8:
                type = NiagaraState.class;
                break;
            case 9:
                type = AnimationSource.class;
                break;
            case 10:
                type = SummaryConfig.class;
                break;
            case 11:
                type = OfferConfig.class;
                break;
            case 12:
                type = LegalState.class;
                break;
            case 13:
                type = PurchaseStateUpdate.class;
                break;
            case 14:
                type = TrialState.class;
                break;
            case 15:
                type = SubscriptionState.class;
                break;
            case 16:
                type = FamilyState.class;
                break;
            case 17:
                type = RestoreState.class;
                break;
            default:
                return null;
        }
        // The screen is handed to the definition as its parameter (the pages' arguments are built over it).
        return CoroutineLauncher.appComponent(this.activity).resolve(ClassLookup.classOf(type), null,
                () -> org.koin.core.parameter.ParametersHolderKt.parametersOf(this.activity));
    }
}
