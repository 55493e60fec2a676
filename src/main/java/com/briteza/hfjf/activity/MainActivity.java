/*
 * Hosts five tab fragments in one content container and switches between them by showing one and
 * hiding the other four, while the tab icons are swapped to mark the selected tab. onCreate binds
 * the views, builds or restores the fragments in initTab, then starts an update check through
 * DownloadManager. onClick routes a tab click to setImageView, which calls clicktabLayout before
 * updating the icons. Every tab except the first needs a non-empty API token from LApplication;
 * without it, LoginActivity is started and this activity finishes. Resume and pause are reported
 * to MobclickAgent.
 */
package com.briteza.hfjf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.briteza.hfjf.R;
import com.briteza.hfjf.application.LApplication;
import com.briteza.hfjf.fragment.BRMFragment;
import com.briteza.hfjf.fragment.HomePageFragment;
import com.briteza.hfjf.fragment.ManageMoneyFragment;
import com.briteza.hfjf.fragment.MineFragment;
import com.briteza.hfjf.fragment.MoneyRecordFragment;
import com.briteza.hfjf.uptutil.DownloadManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity{

	/**
	 * These fields are null until ButterKnife.bind runs in onCreate.
	 */
	@Bind(R.id.tab_shouye)
	ImageView shouyeImageView;
	@Bind(R.id.tab_licai)
	ImageView licaiImageView;
	@Bind(R.id.tab_touzi)
	ImageView touziImageView;
	@Bind(R.id.tab_me)
	ImageView meImageView;
	@Bind(R.id.tab_zijin)
	ImageView zijinImageView;

	/**
	 * Holds only the transaction that adds the fragments in initTab; clicktabLayout opens its own
	 * transaction on each call.
	 */
	private FragmentTransaction transaction;
	/**
	 * Index order is the tab order used by clicktabLayout and setImageView: 0 HomePageFragment, 1
	 * ManageMoneyFragment, 2 MoneyRecordFragment, 3 BRMFragment, 4 MineFragment.
	 */
	private Fragment[] mFragments = new Fragment[5];
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must come after setContentView, because the views are looked up in the inflated layout.
		ButterKnife.bind(this);
		initTab();
		initData();
	}
	
	private void initData() {
		DownloadManager downloadManager = new DownloadManager(this, true);
		downloadManager.checkDownload(true);
	}  
	
	private void initTab() {
		// After a recreation the manager has already restored the tabs under their tags.
		for (int i = 0; i < mFragments.length; i++) {
			// The tag is the index plus one, so index 0 looks up "1". On a fresh start every
			// lookup returns null, and the checks below then fill every slot.
			mFragments[i] = getSupportFragmentManager().findFragmentByTag(""+(i+1));
		}
		if (mFragments[0] == null) {
			mFragments[0] = new HomePageFragment();
		}
		if (mFragments[1] == null) {
			mFragments[1] = new ManageMoneyFragment();
		}
		if (mFragments[2] == null) {
			mFragments[2] = new MoneyRecordFragment();
		}
		if (mFragments[3] == null) {
			mFragments[3] = new BRMFragment();
		}
		if (mFragments[4] == null) {
			mFragments[4] = new MineFragment();
		}
		// All five fragments are added at once under tags "1" to "5" (index plus one), so
		// switching tabs only changes visibility. Restored ones are not added again.
		transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < mFragments.length; i++) {
			if (!mFragments[i].isAdded()) {
				transaction.add(R.id.content_layout, mFragments[i], ""+(i+1));
			}
		}
		transaction.commit();
		// Only the first fragment is shown here; setImageView is not called, so the icons keep
		// whatever the layout gives them.
		clicktabLayout(0);
	}

	/**
	 * Position must be 0 to 4. For a valid position, hides holds exactly four entries; for
	 * example, position 2 hides indexes 0, 1, 3 and 4. Any other value leaves all five entries in
	 * hides, and mFragments[position] then throws ArrayIndexOutOfBoundsException.
	 */
	private void clicktabLayout(int position) {
		List<Fragment> hides = new ArrayList<Fragment>();
		for (int i = 0; i < 5; i++) {
			if (i != position) {
				hides.add(mFragments[i]);
			}
		}
		// All five visibility changes go into a single commit, so they are applied together.
		getSupportFragmentManager()
		.beginTransaction()
		.show(mFragments[position])
		.hide(hides.get(0))
		.hide(hides.get(1))
		.hide(hides.get(2))
		.hide(hides.get(3))
		.commit();
	}

	public void onClick(View v) {

		// The token is read once per click. Both null and the empty string count as logged out,
		// which makes only the first tab reachable without a token.
		String token = LApplication.getInstance().getApiToken();
		switch (v.getId()) {
		case R.id.tab_shouye:
			setImageView(0);	
			break;
		case R.id.tab_licai:
			if(token==null||token.equals("")){
				Intent intent = new Intent(MainActivity.this,LoginActivity.class);
				startActivity(intent);
				// Finishing after starting LoginActivity removes this tab screen, so leaving the
				// login screen does not return to it.
				finish();
			}else {
				setImageView(1);
			}
			break;
		// The id-to-index mapping is zijin to 2 (MoneyRecordFragment) and touzi to 3
		// (BRMFragment); setImageView highlights the icon that matches the index.
		case R.id.tab_zijin:
			if(token==null||token.equals("")){
				Intent intent = new Intent(MainActivity.this,LoginActivity.class);
				startActivity(intent);
				finish();
			}else {
				setImageView(2);
			}
			break;
		case R.id.tab_touzi:
			if(token==null||token.equals("")){
				Intent intent = new Intent(MainActivity.this,LoginActivity.class);
				startActivity(intent);
				finish();
			}else {
				setImageView(3);
			} 
			break;
		case R.id.tab_me:
			if(token==null||token.equals("")){
				Intent intent = new Intent(MainActivity.this,LoginActivity.class);
				startActivity(intent);
				finish();
			}else {
				setImageView(4);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Switches the fragment first, then sets exactly one icon to its selected drawable and the
	 * other four to unselected ones. A position outside 0 to 4 throws inside clicktabLayout before
	 * any icon changes.
	 */
	public void setImageView(int position) {
		clicktabLayout(position);
		switch (position) {
		case 0:
			shouyeImageView.setImageResource(R.drawable.shouye_true);
			licaiImageView.setImageResource(R.drawable.licai_false);
			touziImageView.setImageResource(R.drawable.touzi_false);
			meImageView.setImageResource(R.drawable.geren_false);
			zijinImageView.setImageResource(R.drawable.zijin_false);
			break;
		case 1:
			shouyeImageView.setImageResource(R.drawable.shouye_false);
			licaiImageView.setImageResource(R.drawable.licai_true);
			touziImageView.setImageResource(R.drawable.touzi_false);
			meImageView.setImageResource(R.drawable.geren_false);
			zijinImageView.setImageResource(R.drawable.zijin_false);
			break;
		case 2:
			shouyeImageView.setImageResource(R.drawable.shouye_false);
			licaiImageView.setImageResource(R.drawable.licai_false);
			touziImageView.setImageResource(R.drawable.touzi_false);
			meImageView.setImageResource(R.drawable.geren_false);
			zijinImageView.setImageResource(R.drawable.zijin_true);
			break;

		case 3:	
			shouyeImageView.setImageResource(R.drawable.shouye_false);
			licaiImageView.setImageResource(R.drawable.licai_false);
			touziImageView.setImageResource(R.drawable.touzi_true);
			meImageView.setImageResource(R.drawable.geren_false);
			zijinImageView.setImageResource(R.drawable.zijin_false);

			break;
		case 4:
			shouyeImageView.setImageResource(R.drawable.shouye_false);
			licaiImageView.setImageResource(R.drawable.licai_false);
			touziImageView.setImageResource(R.drawable.touzi_false);
			// The last tab's selected drawable is me_true, while its unselected drawable is
			// geren_false.
			meImageView.setImageResource(R.drawable.me_true);
			zijinImageView.setImageResource(R.drawable.zijin_false);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause, so resume and pause are both reported for
		// this activity.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
