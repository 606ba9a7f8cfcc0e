package app.core;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * The click of a quick reply chip (NotificationEntry's expanded row): the chip's choice (its tag)
 * goes to the app as the reply typed into the notification's reply action (replyItem), through the
 * action's remote input. An intent that was cancelled meanwhile does nothing.
 */
public final class ChipReplyClickListener implements View.OnClickListener {
    public final Callbacks receiver;
    public final ItemData replyItem;
    public final Chip chip;
    public final int kind;

    public ChipReplyClickListener(Callbacks receiver, ItemData replyItem, Chip chip, int kind) {
        this.receiver = receiver;
        this.replyItem = replyItem;
        this.chip = chip;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        RemoteInput remoteInput = replyItem.remoteInput;
        Bundle results = new Bundle();
        results.putCharSequence(remoteInput.getResultKey(), String.valueOf(chip.getTag()));
        Intent fillIn = new Intent();
        RemoteInput.addResultsToIntent(new RemoteInput[] {remoteInput}, fillIn, results);
        try {
            replyItem.actionIntent.send(chip.getContext(), 0, fillIn);
        } catch (PendingIntent.CanceledException ignored) {
        }
    }
}
