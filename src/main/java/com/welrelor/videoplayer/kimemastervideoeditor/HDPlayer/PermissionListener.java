package com.welrelor.videoplayer.kimemastervideoeditor.HDPlayer;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.util.VpnChecker;

import java.util.List;

public class PermissionListener implements MultiplePermissionsListener {

    public final ActivityLocalVideoList owner;

    public PermissionListener(ActivityLocalVideoList owner) {
        this.owner = owner;
    }


    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            if (!VpnChecker.getInstance().isVpnActive(owner.activity)) {
                owner.new LoadVideosTask().execute();
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
