/*
 * Adapts SignDialog.insertAdShowEvent into a (String) -> Unit callback taking an ad id.
 */
package com.telmelio.duanjuapp.coins.signin

class AdShowEventHandler(private val signDialog: SignDialog) : (String) -> Unit {
    override fun invoke(adId: String) {
        signDialog.insertAdShowEvent(adId)
    }
}
