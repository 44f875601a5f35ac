/*
 * Fills the screen with a single text view. Any tap on it marks the login as verified and then
 * finishes, which returns to whatever screen started it.
 */
package com.teldafen.mobile.meipai.certify

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.teldafen.mobile.meipai.R
import com.yy.mobile.bizmodel.login.LoginUtil

/** The account-certification screen: confirming certifies the signed-in account. */
class CertifyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            setText(R.string.meipai_certify_confirm)
            setOnClickListener {
                LoginUtil.setVerified(true)
                finish()
            }
        })
    }
}
