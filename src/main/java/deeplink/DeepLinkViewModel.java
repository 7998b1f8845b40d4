/*
 * Holds the DeepLinkParams it was constructed with as a final field and has no other state or
 * behavior.
 */
package deeplink;

import androidx.lifecycle.ViewModel;

import search.DeepLinkParams;

/** The deep link screen's view model: it only hands over the deep link's routing. */
public final class DeepLinkViewModel extends ViewModel {
    public final DeepLinkParams deepLinkParams;

    public DeepLinkViewModel(DeepLinkParams deepLinkParams) {
        this.deepLinkParams = deepLinkParams;
    }
}
