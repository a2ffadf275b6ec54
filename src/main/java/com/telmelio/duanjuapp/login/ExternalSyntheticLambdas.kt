/*
 * Plain holder classes with no behaviour: each keeps its constructor arguments in public fields,
 * named with backticks so they can be f$0, f$1 and so on. @JvmField exposes each as a bare field
 * with no getter, so a reader reaching it by that exact name finds it.
 */
package com.telmelio.duanjuapp.login

import android.content.Context
import com.telmelio.duanjuapp.widget.LoginXieyiDialog

/*
 * The click lambdas of the login screens as the com.eldetor.dialog accessors read them: each class
 * holds the values its lambda captures (f$0 first). No code here creates them.
 */
class `HomeLoginHelper$$ExternalSyntheticLambda0`(@JvmField val `f$0`: HomeLoginHelper.LoginCallback)
class `LoginHelper$$ExternalSyntheticLambda0`(@JvmField val `f$0`: LoginHelper.LoginCallback)
class `LoginHelper$$ExternalSyntheticLambda1`(@JvmField val `f$0`: Context)
class `LoginXieyiDialogActivity$$ExternalSyntheticLambda1`(@JvmField val `f$0`: LoginXieyiDialogActivity)
/**
 * Holds four values in argument order: the activity, a LoginXieyiDialog and two strings.
 */
class `VerifyCodeLoginActivity$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: VerifyCodeLoginActivity, @JvmField val `f$1`: LoginXieyiDialog,
    @JvmField val `f$2`: String, @JvmField val `f$3`: String
)
class `VerifyCodeLoginActivity$$ExternalSyntheticLambda1`(@JvmField val `f$0`: VerifyCodeLoginActivity)
class `VerifyCodeLoginActivity$$ExternalSyntheticLambda2`(@JvmField val `f$0`: VerifyCodeLoginActivity)
class `VerifyCodeLoginActivity$$ExternalSyntheticLambda3`(@JvmField val `f$0`: VerifyCodeLoginActivity)
class `VerifyCodeLoginActivity$$ExternalSyntheticLambda4`(@JvmField val `f$0`: VerifyCodeLoginActivity)
/**
 * Same four-value shape as the VerifyCodeLoginActivity holder, with the dialog activity first.
 */
class `VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda0`(
    @JvmField val `f$0`: VerifyCodeLoginDialogActivity, @JvmField val `f$1`: LoginXieyiDialog,
    @JvmField val `f$2`: String, @JvmField val `f$3`: String
)
class `VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda1`(@JvmField val `f$0`: VerifyCodeLoginDialogActivity)
class `VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda3`(@JvmField val `f$0`: VerifyCodeLoginDialogActivity)
class `VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda4`(@JvmField val `f$0`: VerifyCodeLoginDialogActivity)
class `VerifyCodeLoginDialogActivity$$ExternalSyntheticLambda5`(@JvmField val `f$0`: VerifyCodeLoginDialogActivity)
