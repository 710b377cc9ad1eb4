/*
 * Declares the home screen's views as package-visible fields that ButterKnife fills by resource
 * id. HomeActivity_ViewBinding performs each lookup. The class is abstract and declares no
 * behavior, so subclasses use these fields after binding.
 */
package com.evmetro.home;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evmetro.ui.activity.BaseStatusCreatorActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class HomeActivity extends BaseStatusCreatorActivity {


  /**
   * Ids come from several R classes. Each view must exist in the inflated layout under the id its
   * annotation names.
   */
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;

  @BindView(com.evmetro.R.id.tool_bar)
  Toolbar homeToolbar;

  @BindView(R.id.userProfileImage)
  CircleImageView userProfileImage;

  @BindView(com.evmetro.R.id.action_nav_home)
  LinearLayout naveHomeBtn;

  @BindView(com.evmetro.R.id.action_nav_explore)
  LinearLayout naveExploreBtn;

  @BindView(com.evmetro.R.id.action_nav_exploreTv)
  TextView naveExploreTv;

  @BindView(com.evmetro.R.id.action_nav_homeTv)
  TextView naveHomeTv;

  @BindView(com.evmetro.R.id.premiumUserView)
  ImageView premiumUserView;

  @BindView(com.evmetro.R.id.homeHeader)
  ConstraintLayout homeHeader;

  @BindView(com.evmetro.R.id.bottomNavigationView)
  BottomNavigationView homeFooter;

  @BindView(com.zenteto.R.id.settingImg)
  ImageView settingView;

  /**
   * Despite its name this field is a TextView, matching the type the binding class requests.
   */
  @BindView(R.id.SearchToolBtn)
  TextView searchImageView;

  @BindView(com.evmetro.R.id.whatstoolsLogo)
  ImageView talrenixLogo;

  @BindView(com.evmetro.R.id.messageCount)
  TextView messageCountView;

  @BindView(R.id.addBarLayout)
  AppBarLayout addBarLayout;

}
