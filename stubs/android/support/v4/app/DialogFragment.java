// Stand-in for the support DialogFragment: its view shown in a Dialog.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

public class DialogFragment extends Fragment {
    private Dialog mDialog;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        // Commits with state loss allowed, whereas the library's dismiss commits normally and so
        // throws once state is saved.
        if (mFragmentManager != null) mFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    LayoutInflater layoutInflater() {
        mDialog = onCreateDialog(null);
        return LayoutInflater.from(mDialog.getContext());
    }

    @Override
    void step(int s) {
        Dialog d = mDialog;
        if (s == VIEW_CREATED) {
            if (mView != null) d.setContentView(mView);
            d.setOnDismissListener(dialog -> {
                if (mDialog == dialog) dismiss();
            });
        } else if (s == STARTED) {
            d.show();
        } else if (s == -STARTED) {
            d.hide();
        } else if (s == -VIEW_CREATED) {
            mDialog = null;
            d.dismiss();
        }
    }
}
