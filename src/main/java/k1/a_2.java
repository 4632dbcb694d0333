/*
 * Clickable text span that, on click, puts its span id into a new Bundle under
 * "ACCESSIBILITY_CLICKABLE_SPAN_ID" and passes its action id and that Bundle to the listener's V.
 */
package k1;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class a_2 extends ClickableSpan {
    private final int spanId;
    private final int actionId;
    private final r_2 listener;

    public a_2(int id, r_2 listener, int actionId) {
        this.spanId = id;
        this.listener = listener;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        listener.V(this.actionId, bundle);
    }

}
