/*
 * Callback contract for feed ads. Every method receives the AdBase that raised the event, and
 * onError also gets the error code and message.
 */
package ad.listener;

import ad.base.AdBase;

/**
 * Events of a feed ad: shown, render failed, rendered, closed, clicked.
 */
public interface AdEventListener {
    void onShow(AdBase ad);

    void onError(AdBase ad, int code, String message);

    void onRendered(AdBase ad);

    void onClose(AdBase ad);

    void onClick(AdBase ad);
}
