package com.rennolio.commlib.base;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Fragment side of BaseSync: dialogs go to the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment implements BaseSync {

    @Override
    public void showToast(String toast) {
        if (getContext() != null && !TextUtils.isEmpty(toast)) {
            Toast.makeText(getContext().getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingDialog(String text) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(text);
        }
    }

    @Override
    public void cancleLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).cancleLoadingDialog();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showErrorDialog(message);
        }
    }

    @Override
    public void onSubmitSuccess(Object result) {
    }

    @Override
    public void finishWithRefresh() {
    }

    @Override
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
