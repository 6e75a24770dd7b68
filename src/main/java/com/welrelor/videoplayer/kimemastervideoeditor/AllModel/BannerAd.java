package com.welrelor.videoplayer.kimemastervideoeditor.AllModel;

/**
 * One tile of HomeActivity's pager; BannerAdapter draws tile i with its icons[i].
 */
public class BannerAd {
}
