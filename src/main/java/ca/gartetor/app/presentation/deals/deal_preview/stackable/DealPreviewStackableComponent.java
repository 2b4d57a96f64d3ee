/*
 * Declares the one call that fills a DealPreviewView's injected members.
 */
package ca.gartetor.app.presentation.deals.deal_preview.stackable;

import ca.gartetor.app.presentation.deals.deal_preview.DealPreviewView;

public interface DealPreviewStackableComponent {
    void inject(DealPreviewView view);
}
