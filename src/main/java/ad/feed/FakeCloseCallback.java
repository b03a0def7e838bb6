package ad.feed;

import com.ludashi.ad.view.FakeCloseTextView;

public class FakeCloseCallback implements FakeCloseTextView.TouchCallback {
    public final AdLayerView view;

    public FakeCloseCallback(AdLayerView adLayerView) {
        // Keeps the layer whose button this callback is registered on.
        view = adLayerView;
    }
}
