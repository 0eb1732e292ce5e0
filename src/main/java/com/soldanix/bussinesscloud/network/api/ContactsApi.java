/*
 * Declares the address-book endpoints of a chamber: the contact list, newly added members, member
 * detail by id, and member lists. Each is a POST returning an HttpCall over an ApiResponse typed
 * to the matching bean.
 */
package com.soldanix.bussinesscloud.network.api;

import com.soldanix.bussinesscloud.model.data.entity.ContactsInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.MemberInfoByIdBean;
import com.soldanix.bussinesscloud.model.data.entity.MyCOCContactBean;
import com.soldanix.bussinesscloud.model.data.entity.NewMemberListBean;
import com.soldanix.bussinesscloud.network.call.ApiResponse;
import com.soldanix.bussinesscloud.network.call.HttpCall;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * listAllMembers and listCocMembers hit the same ab/listMember path. The first posts no body, and
 * the second sends cocId as a form field, so that field is the only difference between their
 * requests.
 */
public interface ContactsApi {
    /**
     * 通讯录列表
     * @param curCocId 当前选中的cocId
     */
    @FormUrlEncoded
    @POST("ab/list")
    HttpCall<ApiResponse<ContactsInfoBean>> listContacts(@Field("cocId")int curCocId);

    /**
     * 新增成员列表
     * @param curCocId 当前选中的cocId
     */
    @FormUrlEncoded
    @POST("ab/listNew")
    HttpCall<ApiResponse<NewMemberListBean>> listNewMembers(@Field("cocId")int curCocId);

    /**
     * 成员列表
     */
    @POST("ab/listMember")
    HttpCall<ApiResponse<List<MyCOCContactBean>>> listAllMembers();

    /**
     * 通讯录成员详情
     * @param cocMemberId 通讯录成员Id
     */
    @FormUrlEncoded
    @POST("ab/memberInfo")
    HttpCall<ApiResponse<MemberInfoByIdBean>> getMemberInfo(@Field("cocMemberId")int cocMemberId);


    /**
     * 成员列表
     */
    @FormUrlEncoded
    @POST("ab/listMember")
    HttpCall<ApiResponse<List<MyCOCContactBean>>> listCocMembers(@Field("cocId")int cocId);


}
