package common;

import android.view.View;
import android.text.style.ClickableSpan;

import app.consent.ui.LinkData;

/**
 * Span over one link's text in a LinkTextView: a tap runs the link's click handler.
 */
public final class LinkClickableSpan extends ClickableSpan {
    public final LinkData link;

    public LinkClickableSpan(LinkData link) {
        this.link = link;
    }

    @Override
    public void onClick(View widget) {
        link.onLinkClick.invoke();
    }
}
