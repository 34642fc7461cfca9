/*
 * Handles a download that a page starts in the browser fragment's web view. It hides the loading
 * view and checks the read permissions that fit the running Android version. It then either asks
 * for the missing permissions or queues the file with the system DownloadManager. Every outcome
 * ends in a long toast, and a failure while queuing also goes to the global error listener when
 * one is set.
 */
package app.browser2;

import hooks.GlobalHooks;
import kotlin.jvm.internal.Intrinsics;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.fragment.app.FragmentActivity;

import player.error.ErrorListener;

import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.BrowserFragmentBinding;

public final class BrowserDownloadListener implements DownloadListener {
    public final BrowserFragment fragment;

    public BrowserDownloadListener(BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long j) {
        int i = BrowserFragment.DEFAULT_INDEX;
        BrowserFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((BrowserFragmentBinding) fragment.binding).loadingView.setVisibility(8);
        // API 33 and up uses the three per-media read permissions. Older versions use the external
        // storage read and write pair.
        String[] strArr = Build.VERSION.SDK_INT >= 33 ?
                new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"} :
                new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        FragmentActivity requireActivity = fragment.requireActivity();
        String[] strArr2 = Arrays.copyOf(strArr, strArr.length);
        ArrayList arrayList = new ArrayList();
        // z stays true only when every permission is already granted. Each missing permission is
        // collected for one combined request.
        boolean z = true;
        for (String str : strArr2) {
            if (ContextCompat.checkSelfPermission(requireActivity, str) != 0) {
                arrayList.add(str);
                z = false;
            }
        }
        // The request does not wait for the user's answer. This download is dropped and falls
        // through to the final toast, so the user has to start it again after granting.
        if (!z) {
            ActivityCompat.requestPermissions(requireActivity, (String[]) arrayList.toArray(new String[0]), 1001);
        }
        if (z) {
            try {
                Intrinsics.checkNotNull(url);
                // A blob: prefix is removed so the rest of the URL parses as an ordinary URI.
                Uri parse = Uri.parse(url.replace("blob:", ""));
                DownloadManager.Request request = new DownloadManager.Request(parse);
                request.setMimeType(mimetype);
                request.addRequestHeader("User-Agent", userAgent);
                request.setDescription("Downloading file...");
                // File name is the part after the last slash
                int r0 = url.lastIndexOf("/");
                String substring = r0 != -1 ? url.substring(r0 + 1, url.length()) : url;
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                request.setTitle(substring);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(1);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, substring);
                DownloadManager downloadManager = fragment.downloadManager;
                // downloadManager is a late-initialized field. If it was never set, the
                // uninitialized-property exception is thrown here and caught below like any other
                // failure.
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                    Toast.makeText(fragment.requireContext(), fragment.getString(2131951700), 1).show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                throw null;
            } catch (Exception e) {
                ErrorListener errorListener = GlobalHooks.errorListener;
                if (errorListener != null) {
                    errorListener.onError(e);
                }
                Toast.makeText(fragment.requireContext(), e.getMessage(), 1).show();
                return;
            }
        }
        // Reached only when at least one permission was missing.
        Toast.makeText(fragment.requireContext(), fragment.getString(2131951880), 1).show();
    }
}
