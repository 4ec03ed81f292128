/* Stand-in for the Alivc live pusher SDK (com.alivc.live.pusher.AlivcLivePushConfig): push settings, kept as
 * given (nothing is encoded here). */
package com.alivc.live.pusher;

public class AlivcLivePushConfig {
    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    private int targetVideoBitrate;
    private int minVideoBitrate;
    private int initialVideoBitrate;
    private boolean beautyOn;
    private AlivcPreviewOrientationEnum previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    private AlivcFpsEnum fps = AlivcFpsEnum.FPS_20;
    private AlivcAudioAACProfileEnum audioProfile = AlivcAudioAACProfileEnum.AAC_LC;

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        this.qualityMode = qualityMode;
    }

    public void setTargetVideoBitrate(int kbps) {
        targetVideoBitrate = kbps;
    }

    public void setMinVideoBitrate(int kbps) {
        minVideoBitrate = kbps;
    }

    public void setInitialVideoBitrate(int kbps) {
        initialVideoBitrate = kbps;
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) {
        previewOrientation = orientation;
    }

    public void setFps(AlivcFpsEnum fps) {
        this.fps = fps;
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
        this.audioProfile = audioProfile;
    }
}
