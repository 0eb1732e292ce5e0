/*
 * Drives the contact screen. loadContacts turns on the loading indicator, fetches contact info
 * through this presenter's own ContactsModel and reports the new-member count. It then hands the
 * result to the shared ContactMapper, whose grouped callback pushes the grouped list and the
 * letter index to the view. filterContacts regroups through the same mapper without going through
 * ContactsModel. Both paths store the letter-to-position map that getLetterPosition reads.
 * loadIndustries fetches labels separately, and detachView disposes both models.
 */
package com.soldanix.bussinesscloud.ui.contact;

import com.soldanix.bussinesscloud.model.ContactsModel;
import com.soldanix.bussinesscloud.model.LabelModel;
import com.soldanix.bussinesscloud.model.callback.ResultCallback;
import com.soldanix.bussinesscloud.model.data.entity.ContactBean;
import com.soldanix.bussinesscloud.model.data.entity.ContactListBean;
import com.soldanix.bussinesscloud.model.data.entity.ContactsInfoBean;
import com.soldanix.bussinesscloud.model.data.entity.LabelBean;

import java.util.HashMap;
import java.util.List;

/**
 * 通讯录界面Presenter
 */

public class ContactPresenter implements ContactContract.ContactPresenter {

    /**
     * Shared mapper singleton that does the grouping and reports back through
     * ContactGroupCallback.
     */
    private ContactMapper contactMapper;
    private ContactsModel repository;
    /**
     * Created at field initialisation, while repository is created in the constructor; detachView
     * disposes both.
     */
    private LabelModel labelModel = new LabelModel();
    private ContactContract.ContactView view;
    //通讯录索引位置 key是索引，value是对应的位置
    private HashMap<String, Integer> contactIndex;

    /**
     * Each presenter creates its own ContactsModel, so detachView() acts only on requests made through
     * this instance's model.
     */
    public ContactPresenter(ContactContract.ContactView view) {
        this.view = view;
        this.repository = new ContactsModel();
        this.contactMapper = ContactMapper.INSTANCE;
    }

    @Override
    public void loadContacts(int cocId) {
        this.view.showLoading(true);
        // In this path the loading indicator is cleared only in onContactsGrouped or in onError,
        // so it stays on until the mapper reports a grouped result.
        this.repository.getContactInfo(cocId, new ResultCallback<ContactsInfoBean>() {
            @Override
            public void onSuccess(ContactsInfoBean contactsInfoBean) {
                // The null check covers only the count; the bean is passed to the mapper in either
                // case.
                if (contactsInfoBean != null) {
                    view.showNewMemberCount(contactsInfoBean.getNewNum());
                }
                //将通讯录分组并发回给界面
                contactMapper.groupingContact(contactsInfoBean, new ContactGroupCallback() {
                    // Only the grouped form is used on this screen, so the flat list is ignored.
                    @Override
                    public void onContactsReady(List<ContactBean> allContacts) {

                    }

                    @Override
                    public void onContactsGrouped(List<ContactListBean> groupedContacts, HashMap<String, Integer> contactIndex, List<String> letterIndex) {
                        view.showLoading(false);
                        view.showContacts(groupedContacts);
                        view.showLetterIndex(letterIndex);
                        // Replaces the index from any earlier load or filter, so getLetterPosition
                        // answers for the most recently grouped list.
                        ContactPresenter.this.contactIndex = contactIndex;
                    }
                });
            }

            @Override
            public void onError(String errCode, String message, Throwable throwable) {
                view.showLoading(false);
                view.showMessage(message);
            }
        });
    }

    @Override
    public void loadIndustries() {
        labelModel.getIndustryLabels(new ResultCallback<List<LabelBean>>() {
            @Override
            public void onSuccess(List<LabelBean> industries) {
                view.showIndustries(industries);
            }

            @Override
            public void onError(String errCode, String message, Throwable throwable) {
                view.showMessage(message);
            }
        });
    }

    @Override
    public void filterContacts(int filterType, int industryId) {
        this.view.showLoading(true);
        // filterType and industryId are passed to the mapper unchanged; the result comes back
        // through the same grouped callback as loadContacts.
        contactMapper.groupContactByCondition(filterType, industryId, new ContactGroupCallback() {
            @Override
            public void onContactsReady(List<ContactBean> allContacts) {

            }

            @Override
            public void onContactsGrouped(List<ContactListBean> groupedContacts, HashMap<String, Integer> contactIndex, List<String> letterIndex) {
                view.showLoading(false);
                view.showContacts(groupedContacts);
                view.showLetterIndex(letterIndex);
                ContactPresenter.this.contactIndex = contactIndex;
            }
        });

    }

    @Override
    public int getLetterPosition(String character) {
        // Returns -1 before any grouping has finished or when the index is empty; for example, a
        // fresh presenter asked for "A" gives -1.
        if (contactIndex == null || contactIndex.isEmpty()) {
            return -1;
        }
        // Example: if the index maps "B" to 5, then "B" returns 5 and an absent letter such as "Z"
        // returns -1.
        if (contactIndex.containsKey(character)) {
            return contactIndex.get(character);
        }
        return -1;
    }

    @Override
    public void detachView() {
        // Disposes the requests made through both models; this method does not touch mapper
        // callbacks.
        repository.dispose();
        labelModel.dispose();
    }
}
