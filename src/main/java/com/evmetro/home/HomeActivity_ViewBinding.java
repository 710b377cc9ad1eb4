/*
 * Binds HomeActivity's view fields from a root view. The constructor looks up each id with
 * ButterKnife's findRequiredViewAsType, which throws if the view is absent or of another class;
 * the quoted field name appears in that error. All binding happens in the constructor, and unbind
 * leaves the references in place.
 */
package com.evmetro.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeActivity_ViewBinding implements Unbinder
{
    /**
     * Assignments run top to bottom, so the first missing or mistyped view throws and leaves the
     * later fields unassigned.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, 
              "field 'recyclerView'", RecyclerView.class);
      target.homeToolbar = Utils.findRequiredViewAsType(source, com.evmetro.R.id.tool_bar, 
              "field 'homeToolbar'", Toolbar.class);
      target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, 
              "field 'userProfileImage'", CircleImageView.class);
      target.naveHomeBtn = Utils.findRequiredViewAsType(source, com.evmetro.R.id.action_nav_home, 
              "field 'naveHomeBtn'", LinearLayout.class);
      target.naveExploreBtn = Utils.findRequiredViewAsType(source, com.evmetro.R.id.action_nav_explore, 
              "field 'naveExploreBtn'", LinearLayout.class);
      target.naveExploreTv = Utils.findRequiredViewAsType(source, com.evmetro.R.id.action_nav_exploreTv, 
              "field 'naveExploreTv'", TextView.class);
      target.naveHomeTv = Utils.findRequiredViewAsType(source, com.evmetro.R.id.action_nav_homeTv, 
              "field 'naveHomeTv'", TextView.class);
      target.premiumUserView = Utils.findRequiredViewAsType(source, com.evmetro.R.id.premiumUserView, 
              "field 'premiumUserView'", ImageView.class);
      target.homeHeader = Utils.findRequiredViewAsType(source, com.evmetro.R.id.homeHeader, 
              "field 'homeHeader'", ConstraintLayout.class);
      // The id and field names differ here. The error message names the field, so a failure points
      // to homeFooter.
      target.homeFooter = Utils.findRequiredViewAsType(source, com.evmetro.R.id.bottomNavigationView,
              "field 'homeFooter'", BottomNavigationView.class);
      // This id comes from a separate R class from the others, so the layout must define it under
      // that package's id.
      target.settingView = Utils.findRequiredViewAsType(source,
              com.zenteto.R.id.settingImg, "field 'settingView'",
              ImageView.class);
      target.searchImageView = Utils.findRequiredViewAsType(source, R.id.SearchToolBtn, 
              "field 'searchImageView'", TextView.class);
      target.talrenixLogo = Utils.findRequiredViewAsType(source, com.evmetro.R.id.whatstoolsLogo, 
              "field 'talrenixLogo'", ImageView.class);
      target.messageCountView = Utils.findRequiredViewAsType(source, com.evmetro.R.id.messageCount, 
              "field 'messageCountView'", TextView.class);
      target.addBarLayout = Utils.findRequiredViewAsType(source, R.id.addBarLayout, 
              "field 'addBarLayout'", AppBarLayout.class);
    }

    /**
     * Nothing is cleared, so the target keeps referencing its views after unbind.
     */
    @Override
    public void unbind() {
    }
}
