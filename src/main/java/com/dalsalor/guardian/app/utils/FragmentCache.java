/*
 * Keeps one shared, lazily created cache that builds the four tab fragments on first request and
 * hands back the same instance on every later request for that index, until clearCache empties it.
 */
package com.dalsalor.guardian.app.utils;

import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.GameFragment;
import com.dalsalor.guardian.mvp.ui.fragment.HomeFragment;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentCache {

    private static FragmentCache instance;

    private Map<Integer,com.jess.arms.base.BaseFragment> fragments=new HashMap<>();

    public static FragmentCache getInstance(){
        if(instance==null)
            instance=new FragmentCache();
        return instance;
    }

    public com.jess.arms.base.BaseFragment getFragment(int index){
        com.jess.arms.base.BaseFragment f=fragments.get(index);
        // Indices outside 0 to 3 build nothing, so null is returned and nothing is stored; the
        // next call checks again.
        if(f==null){
            if(index== 0)
                f=HomeFragment.newInstance();
            else if(index==1)
                f= GameFragment.newInstance();
            else if(index==2)
                f=ChargeFragment.newInstance();
            else if(index==3)
                f=UserCenterFragment.newInstance();
            if (f !=null) {
                fragments.put(index, f);
            }
        }
        return f;
    }
    public void clearCache(){
        // After clearing, the next getFragment call for each index creates a fresh fragment.
        fragments.clear();
    }

}
