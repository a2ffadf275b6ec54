/*
 * On a successful re-sign, passes cost, remark (null becomes empty) and taskType to SignDialog's
 * onReSignSuccess, then dismisses both dialogs.
 */
package com.telmelio.duanjuapp.coins.signin

class ReSignSuccessHandler(
    private val signDialog: SignDialog,
    private val reSignDialog: ReSignDialog
) : (Int, String?, Int) -> Unit {
    override fun invoke(cost: Int, remark: String?, taskType: Int) {
        signDialog.onReSignSuccess?.invoke(cost, remark ?: "", taskType)
        reSignDialog.dismiss()
        signDialog.dismissAllowingStateLoss()
    }
}
