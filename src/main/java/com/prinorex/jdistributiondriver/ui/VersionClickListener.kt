/*
 * Handles taps on the version button: it requests the remote URL using the number typed in
 * version_et and, on success, continues through SplashActivity.load.
 */
package com.prinorex.jdistributiondriver.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.prinorex.jdistributiondriver.R
import com.rennolio.commlib.utils.AppUtils

internal class VersionClickListener(private val activity: SplashActivity) : View.OnClickListener {

    public override fun onClick(v: View) {
        // Disabled so repeated taps cannot send more requests while one is pending; onError
        // re-enables it so the user can retry.
        activity.findViewById<TextView>(R.id.version_btn).isEnabled = false
        AppUtils.getRemoteUrl("2", activity.findViewById<EditText>(R.id.version_et).text.toString().toInt(), object : AppUtils.OnRemoteUrlListener {
            override fun onSuccess() {
                activity.load()
            }

            override fun onError() {
                activity.findViewById<TextView>(R.id.version_btn).isEnabled = true
            }
        })
    }
}
