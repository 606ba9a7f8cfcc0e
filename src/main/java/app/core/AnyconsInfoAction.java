package app.core;

/**
 * The app-icons sheet's Anycons tiles (IconSectionBuilder): the voting results (kind 0) and the Anycons explanation
 * (kind 1). It marks the sheet's flag, so that the sheet's close action (StateDispatchAction 8) applies no pack as the
 * sheet goes; the results tile then shows the vote's results page (VotingResultsTipCoroutine.votingResultsTipDefault,
 * which no other file calls), the explanation tile the generated icons' page with its video (DialogFlowLambda 5) in the
 * sheet's place.
 */
public final class AnyconsInfoAction implements SuspendFunction {
    public final ActiveFlag activeFlag;
    public final IconPackDownloadManager manager;
    public final int kind;

    public AnyconsInfoAction(ActiveFlag activeFlag, IconPackDownloadManager manager, int kind) {
        this.activeFlag = activeFlag;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object call(Object holder, Object view) {
        activeFlag.active = true;
        if (kind == 0) VotingResultsTipCoroutineKt.showVotingResults(manager);
        else new DialogDispatcher().dispatch(new DialogFlowLambda(5, manager));
        return Unit.INSTANCE;
    }
}
