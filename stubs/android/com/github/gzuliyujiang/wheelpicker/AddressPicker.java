// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): a dialog to
// pick province / city / county from a small built-in address list (mode 0 all three,
// 1 province and city, 2 city and county). Obfuscated names used by the app:
// Oooo0oo = setAddressMode, Oooo0o = setDefaultValue, Oooo0o0 = getWheelLayout,
// Oooo0 / Oooo0O0 / Oooo0OO = first / second / third wheel.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.dialog.ModalDialog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Feeds province, city and county lists into three linked wheels and, on OK, passes the current
 * picks to the listener, dropping the county when the mode is province and city only. A mode
 * change rebuilds the wheels through the provider, and default values are matched by code or by
 * name.
 */
public class AddressPicker extends ModalDialog {
    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;
    public static final int CITY_COUNTY = 2;

    private final LinkageWheelLayout wheelLayout;
    private final List<ProvinceEntity> provinces = defaultData();
    private int addressMode = PROVINCE_CITY_COUNTY;
    private OnAddressPickedListener pickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        wheelLayout = new LinkageWheelLayout(activity);
        applyData();
    }

    /**
     * The library's AddressPicker reads its address list from an asset file by default, but this
     * stub knows only these five built-in rows, so no other province, city or county can be
     * picked.
     */
    private static List<ProvinceEntity> defaultData() {
        String[][] rows = {
                {"110000", "北京市", "110100", "北京市", "110101", "东城区", "110105", "朝阳区"},
                {"310000", "上海市", "310100", "上海市", "310101", "黄浦区", "310115", "浦东新区"},
                {"440000", "广东省", "440100", "广州市", "440106", "天河区", "440104", "越秀区"},
                {"440000", "广东省", "440300", "深圳市", "440304", "福田区", "440305", "南山区"},
                {"330000", "浙江省", "330100", "杭州市", "330106", "西湖区", "330102", "上城区"},
        };
        List<ProvinceEntity> list = new ArrayList<>();
        for (String[] r : rows) {
            ProvinceEntity p = null;
            for (ProvinceEntity e : list) if (e.getCode().equals(r[0])) p = e;
            if (p == null) { p = new ProvinceEntity(r[0], r[1]); list.add(p); }
            CityEntity c = new CityEntity(r[2], r[3]);
            c.countyList.add(new CountyEntity(r[4], r[5]));
            c.countyList.add(new CountyEntity(r[6], r[7]));
            p.cityList.add(c);
        }
        return list;
    }

    private void applyData() {
        wheelLayout.setData(new LinkageWheelLayout.Provider() {
            @Override public List<?> linkFirstData() { return provinces; }
            @Override public List<?> linkSecondData(int i) {
                return i >= 0 && i < provinces.size() ? provinces.get(i).cityList : Collections.emptyList();
            }
            @Override public List<?> linkThirdData(int i, int j) {
                List<?> cities = linkSecondData(i);
                return addressMode != PROVINCE_CITY && j >= 0 && j < cities.size() ? ((CityEntity) cities.get(j)).countyList : Collections.emptyList();
            }
            @Override public boolean thirdLevelVisible() { return addressMode != PROVINCE_CITY; }
        });
        wheelLayout.getFirstWheelView().setVisibility(addressMode == CITY_COUNTY ? View.GONE : View.VISIBLE);
    }

    @Override
    protected View createBodyView() { return wheelLayout; }

    public void setAddressMode(int mode) { addressMode = mode; applyData(); }
    public void Oooo0oo(int mode) { setAddressMode(mode); }

    /** Selects by code or name. */
    public void setDefaultValue(String province, String city, String county) {
        wheelLayout.setDefaultValue(find(provinces, province), null, null);
        Object p = wheelLayout.getFirstWheelView().getCurrentItem();
        if (p instanceof ProvinceEntity) wheelLayout.getSecondWheelView().setDefaultValue(find(((ProvinceEntity) p).cityList, city));
        Object c = wheelLayout.getSecondWheelView().getCurrentItem();
        if (c instanceof CityEntity) {
            wheelLayout.getThirdWheelView().setData(addressMode != PROVINCE_CITY ? ((CityEntity) c).countyList : Collections.emptyList());
            wheelLayout.getThirdWheelView().setDefaultValue(find(((CityEntity) c).countyList, county));
        }
    }

    public void Oooo0o(String province, String city, String county) { setDefaultValue(province, city, county); }

    private static Object find(List<?> items, String codeOrName) {
        for (Object o : items) {
            String code = o instanceof ProvinceEntity ? ((ProvinceEntity) o).getCode() : o instanceof CityEntity ? ((CityEntity) o).getCode() : o instanceof CountyEntity ? ((CountyEntity) o).getCode() : null;
            if (o.toString().equals(codeOrName) || (code != null && code.equals(codeOrName))) return o;
        }
        return null;
    }

    public LinkageWheelLayout getWheelLayout() { return wheelLayout; }
    public LinkageWheelLayout Oooo0o0() { return wheelLayout; }
    public WheelView getFirstWheelView() { return wheelLayout.getFirstWheelView(); }
    public WheelView Oooo0() { return getFirstWheelView(); }
    public WheelView getSecondWheelView() { return wheelLayout.getSecondWheelView(); }
    public WheelView Oooo0O0() { return getSecondWheelView(); }
    public WheelView getThirdWheelView() { return wheelLayout.getThirdWheelView(); }
    public WheelView Oooo0OO() { return getThirdWheelView(); }

    public void setOnAddressPickedListener(OnAddressPickedListener l) { pickedListener = l; }

    @Override
    protected void onOk() {
        if (pickedListener == null) return;
        Object p = getFirstWheelView().getCurrentItem(), c = getSecondWheelView().getCurrentItem(), t = getThirdWheelView().getCurrentItem();
        pickedListener.onAddressPicked(p instanceof ProvinceEntity ? (ProvinceEntity) p : null,
                c instanceof CityEntity ? (CityEntity) c : null,
                addressMode != PROVINCE_CITY && t instanceof CountyEntity ? (CountyEntity) t : null);
    }
}
