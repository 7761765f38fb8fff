/*
 * Logs in as the customer and checks the home list row by row. Row 0 is a three-page banner,
 * category cells such as 食品 sit at row 1 and 数码 at row 4, and rows 5 to 7 hold the gifts. Each
 * gift row is a heading followed by pairs of name and price.
 */
package com.brivelin.mjmk.first;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.brivelin.mjmk.R;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;

/**
 * The home tab (shop_meibaoHomePage) shows the banner, the category grid and the three gift rows.
 */
public class HomeTest extends FirstTabBase {

    @Test
    public void homeShowsBannerCategoriesAndGiftRows() {
        openHome();
        assertEquals("美宝商城", titleBarItem(1).getText().toString());
        assertEquals(8, count(R.id.recyclerview));
        assertEquals(3, ((RollPagerView) row(R.id.recyclerview, 0)).getAdapter().getCount());
        assertEquals(asList("食品"), texts(row(R.id.recyclerview, 1)));
        assertEquals(asList("数码"), texts(row(R.id.recyclerview, 4)));
        // A gift can appear in more than one row, as 坚果礼盒 does here.
        assertEquals(asList("每日特价", "坚果礼盒", "美宝兑换120", "挂耳咖啡", "美宝兑换90", "丝绒口红", "美宝兑换180"),
                texts(row(R.id.recyclerview, 5)));
        assertEquals(asList("热销单品", "三合一数据线", "美宝兑换40", "坚果礼盒", "美宝兑换120", "丝绒口红", "美宝兑换180"),
                texts(row(R.id.recyclerview, 6)));
        assertEquals(asList("优选清单", "西湖龙井茶叶", "美宝兑换300", "保湿面霜", "美宝兑换260", "陶瓷餐具套装", "美宝兑换350"),
                texts(row(R.id.recyclerview, 7)));
    }
}
