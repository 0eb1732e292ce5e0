/*
 * Upload reply with one entry per uploaded picture. Each entry carries only its image id, boxed so
 * that a missing id reads as null.
 */
package com.soldanix.bussinesscloud.model.data.entity;

import java.util.List;

/**
 * chance/upload: the ids of the uploaded pictures.
 */
public class SendBusinessImageBean {

    private List<ImagePathListBean> imagePathList;

    public List<ImagePathListBean> getImagePathList() {
        return imagePathList;
    }

    public static class ImagePathListBean {

        private Integer imgId;

        public Integer getImgId() {
            return imgId;
        }
    }
}
