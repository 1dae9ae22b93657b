/*
 * A shared loading dialog with a progress bar and an optional message. getInstance creates the
 * single instance with the message in its arguments; later calls return that same object and
 * ignore their message. onCreate reads the message, or a string resource id under "id" when the
 * message is empty. onCreateView binds the views with ButterKnife and shows the text, and
 * onDestroyView releases the binding.
 */
package com.gm.gumi.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gm.gumi.R;

public class LoadingDialog extends DialogFragment {
    private static LoadingDialog instance;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    private String message;
    private int messageResId;

    Unbinder unbinder;

    public static LoadingDialog getInstance(String message) {
        if (instance == null) {
            synchronized (LoadingDialog.class) {
                if (instance == null) {
                    instance = new LoadingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("message", message);
                    instance.setArguments(bundle);
                }
            }
        }

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        Bundle bundle = getArguments();
        if (bundle != null) {
            message = bundle.getString("message");
            // -1 means no resource id. The lookup runs only when message is empty and an id was
            // given, and a failed lookup is swallowed, leaving message unchanged.
            messageResId = bundle.getInt("id", -1);
            if (TextUtils.isEmpty(message) && messageResId != -1) {
                try {
                    message = getString(messageResId);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_loading, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, root);
        // An empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(message)) {
            tvLoading.setText(message);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Takes effect only if called before onCreateView. Even then, onCreate overwrites it from the
     * bundle whenever there are arguments, and getInstance always sets them.
     */
    public void setMessage(String message) {
        this.message = message;
    }


}
