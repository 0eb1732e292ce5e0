/*
 * Turns a ShareMessage into Umeng share media and dispatches a ShareAction, with the calling
 * BaseShareActivity serving as both context and result callback. share is the entry point: the
 * SINA platform gets a text share, optionally with one image, and every other platform is routed
 * by ShareConfig to a mini program, picture or web page share. A web page share is the fallback
 * for a null config or any other value. Thumbnails are picked in priority order from an image URL,
 * then a resource id, and for mini programs also a thumb object. A blank description is replaced
 * by two spaces.
 */
package com.soldanix.bussinesscloud.global.utils;

import com.soldanix.bussinesscloud.global.config.ShareConfig;
import com.soldanix.bussinesscloud.internal.base.BaseShareActivity;
import com.soldanix.bussinesscloud.wxapi.ShareMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {

    //小程序分享
    public static void shareMiniProgram(final BaseShareActivity activity, SHARE_MEDIA mEshareMedia, ShareMessage shareMessage) {

        if ("beta".equals("release") || "pre".equals("release")) {
            Config.setMiniPreView();//设置小程序预览版
        }

        // Built from the message URL, with the path and a fixed user name set below; thumbnail
        // sources are tried as image URL, then resource id, then the thumb object, and no
        // thumbnail is set if all three are absent.
        UMMin umMin = new UMMin(shareMessage.getUrl());
        if (!StringUtils.isEmpty(shareMessage.getImageUrl())) {
            UMImage image = new UMImage(activity, shareMessage.getImageUrl());
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            umMin.setThumb(image);
        } else {
            if (shareMessage.getImageRes() != 0) {
                UMImage image = new UMImage(activity, shareMessage.getImageRes());
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                umMin.setThumb(image);
            } else {
                if (shareMessage.getThumb() != null) {
                    UMImage image = new UMImage(activity, shareMessage.getThumb());
                    image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                    umMin.setThumb(image);
                }
            }
        }
        //title标题，thumb缩略图，description描述，path路径
        umMin.setTitle(shareMessage.getTitle());
        // An empty description is replaced by two spaces, so the description handed on is never
        // empty.
        if (!StringUtils.isEmpty(shareMessage.getDescription())) {
            umMin.setDescription(shareMessage.getDescription());
        } else {
            umMin.setDescription("  ");
        }
        umMin.setPath(shareMessage.getPath());
        umMin.setUserName("gh_000000000000");
        // The activity is passed to setCallback, so BaseShareActivity has to be the share
        // listener; every method here therefore requires it.
        new ShareAction(activity).setPlatform(mEshareMedia)
                .withMedia(umMin)
                .setCallback(activity)
                .share();
    }

    //网页分享
    public static void shareWebPage(final BaseShareActivity activity, SHARE_MEDIA mEshareMedia, ShareMessage shareMessage) {
        // Same thumbnail order as the mini program share but without the thumb-object fallback,
        // and the same two-space description substitute.
        UMWeb umWeb = new UMWeb(shareMessage.getUrl());
        umWeb.setTitle(shareMessage.getTitle());
        if (!StringUtils.isEmpty(shareMessage.getImageUrl())) {
            UMImage image = new UMImage(activity, shareMessage.getImageUrl());
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
            umWeb.setThumb(image);  //缩略图
        } else {
            if (shareMessage.getImageRes() != 0) {
                UMImage image = new UMImage(activity, shareMessage.getImageRes());
                image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                umWeb.setThumb(image);  //缩略图
            }
        }
        if (!StringUtils.isEmpty(shareMessage.getDescription())) {
            umWeb.setDescription(shareMessage.getDescription());
        } else {
            umWeb.setDescription("  ");
        }
        new ShareAction(activity).setPlatform(mEshareMedia)
                .withMedia(umWeb)
                .setCallback(activity)
                .share();
    }

    //分享图片
    public static void sharePicture(final BaseShareActivity activity, SHARE_MEDIA mEshareMedia, ShareMessage shareMessage) {
        // Only the message's image is shared; its title, description and URL are not used.
        UMImage image = new UMImage(activity, shareMessage.getImage());
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        new ShareAction(activity).setPlatform(mEshareMedia)
                .withMedia(image)
                .setCallback(activity)
                .share();
    }

    //分享，微博直接分享文字和图片，其他平台按分享类型分享
    public static void share(final BaseShareActivity activity, SHARE_MEDIA mEshareMedia, ShareMessage shareMessage, ShareConfig shareConfig) {

        // A null message shares nothing.
        if (shareMessage == null)
            return;

        String u = shareMessage.getUrl();
        // SINA gets one text made of title, description and URL joined with no separator, e.g.
        // title "A", description "B" and URL "C" give "ABC".
        if (mEshareMedia.equals(SHARE_MEDIA.SINA)) {
            // With no image URL and resource id 0 the text goes alone; otherwise an image URL wins
            // over the resource id, and shareConfig plays no part for this platform.
            if (StringUtils.isEmpty(shareMessage.getImageUrl()) && shareMessage.getImageRes() == 0) {
                new ShareAction(activity).setPlatform(mEshareMedia).withText(shareMessage.getTitle() + shareMessage.getDescription() + u)
                        .setCallback(activity)
                        .share();
            } else {
                if (!StringUtils.isEmpty(shareMessage.getImageUrl())) {
                    UMImage image = new UMImage(activity, shareMessage.getImageUrl());   //String
                    new ShareAction(activity)
                            .setPlatform(mEshareMedia)
                            .withText(shareMessage.getTitle() + shareMessage.getDescription() + u)
                            .withMedia(image)
                            .setCallback(activity)
                            .share();
                } else {
                    if (shareMessage.getImageRes() != 0) {
                        UMImage image = new UMImage(activity, shareMessage.getImageRes());
                        new ShareAction(activity)
                                .setPlatform(mEshareMedia)
                                .withText(shareMessage.getTitle() + shareMessage.getDescription() + u)
                                .withMedia(image)
                                .setCallback(activity)
                                .share();
                    }
                }
            }
        } else {
            // A null config and any value other than UMMIN or PICTURE both end in a web page
            // share.
            if (shareConfig == null) {
                shareWebPage(activity, mEshareMedia, shareMessage);
            } else {
                switch (shareConfig) {
                    case UMMIN:
                        shareMiniProgram(activity, mEshareMedia, shareMessage);
                        break;
                    case PICTURE:
                        sharePicture(activity, mEshareMedia, shareMessage);
                        break;
                    default:
                        shareWebPage(activity, mEshareMedia, shareMessage);
                        break;
                }
            }
        }
    }
}
