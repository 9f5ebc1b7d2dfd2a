package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;

public interface IssueDetailApi {
    @akb(a = "/vr/issue/get_detail")
    aiw<IssueDetail> getIssueDetail(@ajn aci data);
}
