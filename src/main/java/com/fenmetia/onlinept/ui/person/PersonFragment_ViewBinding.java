/*
 * Connects PersonFragment's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id in source, checks the view's class and writes it into the
 * matching package-visible field of target. unbind clears the stored target first and then nulls
 * each of those fields. The two calls pair up: unbind runs once after construction, and a second
 * call throws.
 */
package com.fenmetia.onlinept.ui.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetia.onlinept.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private PersonFragment target;

  @UiThread
  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    // Assigns each of the fragment's 30 @BindView fields, which works because those fields are
    // package-private and this class is in the same package.
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
    target.tvOnlienptId = Utils.findRequiredViewAsType(source, R.id.tv_onlienpt_id, "field 'tvOnlienptId'", TextView.class);
    target.ivCloseNotice = Utils.findRequiredViewAsType(source, R.id.iv_close_notice, "field 'ivCloseNotice'", ImageView.class);
    target.llMyAccount = Utils.findRequiredViewAsType(source, R.id.ll_my_account, "field 'llMyAccount'", LinearLayout.class);
    target.llMyCollection = Utils.findRequiredViewAsType(source, R.id.ll_my_collection, "field 'llMyCollection'", LinearLayout.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.llTraining = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'llTraining'", LinearLayout.class);
    target.llSiteManager = Utils.findRequiredViewAsType(source, R.id.ll_site_manager, "field 'llSiteManager'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.llCoachManager = Utils.findRequiredViewAsType(source, R.id.ll_coach_manager, "field 'llCoachManager'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.llPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'llPerson'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.ivAgency = Utils.findRequiredViewAsType(source, R.id.iv_agency, "field 'ivAgency'", ImageView.class);
    target.llBindNotice = Utils.findRequiredViewAsType(source, R.id.ll_bind_notice, "field 'llBindNotice'", LinearLayout.class);
    target.tvMoment = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'tvMoment'", TextView.class);
    target.llMoment = Utils.findRequiredViewAsType(source, R.id.ll_moment, "field 'llMoment'", LinearLayout.class);
    target.tvFollowers = Utils.findRequiredViewAsType(source, R.id.tv_followers, "field 'tvFollowers'", TextView.class);
    target.llFollowers = Utils.findRequiredViewAsType(source, R.id.ll_followers, "field 'llFollowers'", LinearLayout.class);
    target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'tvFollowing'", TextView.class);
    target.llFollowing = Utils.findRequiredViewAsType(source, R.id.ll_following, "field 'llFollowing'", LinearLayout.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.llFriend = Utils.findRequiredViewAsType(source, R.id.ll_friend, "field 'llFriend'", LinearLayout.class);
    target.llMyCardPackage = Utils.findRequiredViewAsType(source, R.id.ll_my_card_package, "field 'llMyCardPackage'", LinearLayout.class);
    target.llSellCard = Utils.findRequiredViewAsType(source, R.id.ll_sell_card, "field 'llSellCard'", LinearLayout.class);
    target.llTrainingCamp = Utils.findRequiredViewAsType(source, R.id.ll_training_camp, "field 'llTrainingCamp'", LinearLayout.class);
    target.llCoachApply = Utils.findRequiredViewAsType(source, R.id.ll_coach_apply, "field 'llCoachApply'", LinearLayout.class);
    target.llSharePlace = Utils.findRequiredViewAsType(source, R.id.ll_share_place, "field 'llSharePlace'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A second call finds target already null and throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object no longer references the fragment once unbind
    // returns.
    this.target = null;

    // Nulling each field drops the fragment's references to the view tree, so those views can be
    // garbage-collected while the fragment object lives on; afterwards, each of these fields reads
    // as null.
    target.tvJoinTime = null;
    target.tvOnlienptId = null;
    target.ivCloseNotice = null;
    target.llMyAccount = null;
    target.llMyCollection = null;
    target.llCourse = null;
    target.llOrder = null;
    target.llTraining = null;
    target.llSiteManager = null;
    target.llSetting = null;
    target.llCoachManager = null;
    target.ivAvatar = null;
    target.llPerson = null;
    target.tvName = null;
    target.ivGender = null;
    target.ivAgency = null;
    target.llBindNotice = null;
    target.tvMoment = null;
    target.llMoment = null;
    target.tvFollowers = null;
    target.llFollowers = null;
    target.tvFollowing = null;
    target.llFollowing = null;
    target.tvFriend = null;
    target.llFriend = null;
    target.llMyCardPackage = null;
    target.llSellCard = null;
    target.llTrainingCamp = null;
    target.llCoachApply = null;
    target.llSharePlace = null;
  }
}
