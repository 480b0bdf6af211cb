/*
 * Shows two pagers kept in step: a padded top carousel of profiles that have a medical ID, and a
 * lower pager that cannot be swiped and holds one MyHealthMedicalScreen per profile. loadProfiles
 * chains a reload of booking profiles and then medical profiles, and only after both succeed does
 * it build both adapters from the same cached list. Selecting a carousel page moves the lower
 * pager to that position through the shared currentPage.
 */
package com.lorlador.lorlador.menu.medical.screen;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorlador.lorlador.R;
import com.lorlador.lorlador.databinding.ScreenMyHealthBaseBinding;
import com.lorlador.lorlador.menu.medical.screen.medical.MyHealthMedicalScreen;
import com.lorlador.lorlador.personal_info.manager.MedicalProfilesManager;
import com.lorlador.lorlador.personal_info.model.PersonalInfo;
import com.lorlador.lorlador.profiles.db.BookingProfile;
import com.lorlador.lorlador.profiles.manager.BookingProfilesManager;
import com.lorlador.lorlador.ui.adapter.ViewHolderPagerAdapter;
import com.lorlador.lorlador.ui.pager.OnPageChangeListenerAdapter;
import com.lorlador.lorlador.ui.screen.AppScreen;
import com.lorlador.lorlador.ui.viewholder.ViewHolder;
import com.lorlador.lorlador.ui.widget.AppViewPager;
import com.lorlador.lorlador.util.ListUtil;

import java.util.List;

public class MyHealthScreen extends AppScreen {

	public static MyHealthScreen newInstance() {
		return new MyHealthScreen();
	}

	private ScreenMyHealthBaseBinding binding;

	/**
	 * The selected position, shared by both pagers. It survives reloads and is reset to 0 when it
	 * falls outside the new list.
	 */
	private int currentPage;
	private List<BookingProfile> profiles;

	@Override
	public int getLayoutId() {
		return R.layout.screen_my_health_base;
	}

	@Override
	public void createView(View rootView, Bundle savedInstanceState) {
		super.createView(rootView, savedInstanceState);
		binding = ScreenMyHealthBaseBinding.bind(rootView);
		// Pads each side by 20% of the screen width, for example 216px on a 1080px screen. With
		// clipping off, the neighbouring profiles show at the edges.
		int padding = (int) (getResources().getDisplayMetrics().widthPixels * 0.2f);
		binding.profilesViewPager.setPadding(padding, 0, padding, 0);
		binding.profilesViewPager.setClipToPadding(false);
		binding.profilesViewPager.setClipChildren(false);
		binding.profilesViewPager.addOnPageChangeListener(new OnPageChangeListenerAdapter() {
			@Override
			public void onPageSelected(int position) {
				// Moving the lower pager only on a real change prevents repeated setCurrentItem
				// calls when the adapter is set up again.
				if (currentPage != position) {
					currentPage = position;
					binding.myHealthPager.setCurrentItem(currentPage);
				}
			}
		});
		// The lower pager moves only when the carousel selects a page.
		binding.myHealthPager.setPagingEnabled(false);
		binding.swipeHome.setOnClickListener(l -> requireActivity().onBackPressed());
		loadProfiles();
	}

	private void loadProfiles(){
		binding.progressBar.setVisibility(View.VISIBLE);
		//First refetch profile info from server.
		BookingProfilesManager.getSharedInstance().reloadProfiles((bookingProfileSucess, bookingProfileMessage) -> {
			// The callback can arrive after the view has been destroyed, and touching the binding
			// then would fail.
			if(getView() == null){
				return;
			}
			if(!bookingProfileSucess){
				return;
			}
			//Second refetch user profile name from server
			//this to update the name on profile view
			MedicalProfilesManager.getSharedInstance().loadMedicalProfiles((medicalSuccess, medicalMessage) -> {
				if(getView() == null){
					return;
				}
				if(!medicalSuccess){
					return;
				}
				//If all fetch succesfully, then display the medical information(the health view pager)
				binding.progressBar.setVisibility(View.GONE);

				//we only get profiles with Medical Id
				profiles = BookingProfilesManager.getSharedInstance().getCachedProfilesWithMedicalID();

				int defCurrentPage = currentPage;
				// For example, if currentPage was 3 and now only 2 profiles have a medical ID, it
				// becomes 0; an empty list also gives 0 and zero pages.
				if(defCurrentPage >= profiles.size()){
					defCurrentPage = 0;
				}
				// currentPage is set before the adapters, so the selection that setCurrentItem may
				// report passes the guard in onPageSelected without a second move.
				currentPage = defCurrentPage;
				binding.profilesViewPager.setAdapter(new ProfilesAdapter(profiles, binding.profilesViewPager));
				binding.profilesViewPager.setCurrentItem(defCurrentPage, false);
				binding.myHealthPager.setAdapter(new MyHealthAdapter(getChildFragmentManager(), profiles));
				binding.myHealthPager.setCurrentItem(defCurrentPage, false);
			});

		});

	}

	private class ProfilesAdapter extends ViewHolderPagerAdapter<Integer> {

		private final List<BookingProfile> profiles;
		private final AppViewPager viewPager;

		private ProfilesAdapter(List<BookingProfile> profiles, AppViewPager viewPager) {
			// The adapter's items are built from the profile count, and each holder receives an
			// Integer index that getProfile resolves against this same list.
			super(ListUtil.indexList(profiles.size()));
			this.profiles = profiles;
			this.viewPager = viewPager;
		}

		@Override
		public ViewHolder<Integer> getNewViewHolder(int type) {
			return new MyHealthProfilesPagerViewHolder() {
				@Override
				protected BookingProfile getProfile(int index) {
					return profiles.get(index);
				}

				@Override
				protected PersonalInfo getInfo(int index) {
					// Looks up cached medical info by the profile's id; when it returns null, the
					// holder falls back to the booking profile's photo and name.
					return MedicalProfilesManager.getSharedInstance().getCachedMedicalInfoByProfileId(getProfile(index).getId());
				}

				@Override
				protected void onSelect(int index) {
					// Tapping a side profile scrolls the carousel with animation, and the
					// resulting onPageSelected moves the lower pager to match.
					viewPager.setCurrentItem(index, true);
				}
			};
		}
	}

	private static class MyHealthAdapter extends FragmentPagerAdapter {

		private final List<BookingProfile> profiles;

		MyHealthAdapter(FragmentManager fm, List<BookingProfile> profiles) {
			super(fm);
			this.profiles = profiles;
		}

		@Override
		public Fragment getItem(int position) {
			// Each page is a new MyHealthMedicalScreen for that profile's id. FragmentPagerAdapter
			// calls getItem only when that page's fragment is not already in the fragment manager.
			return MyHealthMedicalScreen.newInstance(profiles.get(position).getId());
		}

		@Override
		public int getCount() {
			return profiles.size();
		}
	}
}
