/*
 * Adapts SignDialog.insertAdShowCompleteEvent into a (String) -> Unit callback taking an ad id.
 */
package com.telmelio.duanjuapp.coins.signin

class AdShowCompleteEventHandler(private val signDialog: SignDialog) : (String) -> Unit {
    override fun invoke(adId: String) {
        signDialog.insertAdShowCompleteEvent(adId)
    }
}
