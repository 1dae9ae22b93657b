/*
 * Reuses CommonListResponse typed to MyPopularizeUser and adds no members.
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.entity.MyPopularizeUser;

public class GetReferedUsersResponse extends CommonListResponse<MyPopularizeUser> {
}
