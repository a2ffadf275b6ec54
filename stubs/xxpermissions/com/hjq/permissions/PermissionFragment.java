// Part of the XXPermissions replacement: a headless fragment that asks the user for permissions
// through ActivityResultContracts.RequestMultiplePermissions and removes itself with the answer.
package com.hjq.permissions;

import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {
    interface Result {
        void onResult(List<String> denied, boolean doNotAskAgain);
    }

    private List<String> permissions;
    private Result result;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);

    static void request(FragmentActivity activity, List<String> permissions, Result result) {
        PermissionFragment f = new PermissionFragment();
        f.permissions = permissions;
        f.result = result;
        activity.getSupportFragmentManager().beginTransaction().add(f, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            // recreated by the system after the request's caller is gone
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        launcher.launch(permissions.toArray(new String[0]));
    }

    private void onAnswer(Map<String, Boolean> answer) {
        if (result == null) return;
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String p : permissions) {
            if (!Boolean.TRUE.equals(answer.get(p))) {
                denied.add(p);
                if (!shouldShowRequestPermissionRationale(p)) doNotAskAgain = true;
            }
        }
        Result r = result;
        result = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        r.onResult(denied, doNotAskAgain);
    }
}
