/*
 * Supplies a ViewPager with fragments and tab titles kept in two parallel lists, which AddFreg
 * fills before the pager is shown; position n maps to the nth fragment and the nth title.
 */
package com.elrorex.mangakaklot.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {


    private List<Fragment> FregmentList = new ArrayList<>();
    private List<String> Titles  = new ArrayList<>();


    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return FregmentList.get(position);
    }



    @Override
    public int getCount() {
        return FregmentList.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return Titles.get(position);
    }

    /**
     * Appends to both lists together so a fragment and its title share one index; getCount reads
     * only the fragment list.
     */
    public void AddFreg(Fragment fragment,String titel)  {
        FregmentList.add(fragment);
        Titles.add(titel);
    }
}
