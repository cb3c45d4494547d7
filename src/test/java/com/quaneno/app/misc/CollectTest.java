/*
 * Collects three items of different data types and checks that each lands on its own page of the
 * collection screen. The dynamic and article rows also open their detail screens with the item id.
 * One user publishes a post, and a second user signs in and collects it along with two existing
 * items.
 */
package com.quaneno.app.misc;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.CollectMainActivity;
import com.quaneno.app.activity.PersonalArticleActivity;
import com.quaneno.app.activity.PersonalDynamicActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** My collections, by type, each opening its item. */
public class CollectTest extends MiscTest {

    @Test
    public void collectionsAreListedByType() {
        String author = signInComplete("13808000402", "作者丙").getString("token");
        String post = addDynamic(author, "新品发布会", "");
        String me = signInComplete("13808000401", "收藏者丁").getString("token");
        // Data types 1, 3 and 2 are expected on pages 0, 1 and 2 of the collection screen, in that
        // order.
        post("Homelist/set_collection", "token", me, "data_type", "1", "data_id", post);
        post("Homelist/set_collection", "token", me, "data_type", "3", "data_id", "2");
        post("Homelist/set_collection", "token", me, "data_type", "2", "data_id", "1");

        CollectMainActivity collect = start(CollectMainActivity.class, null);
        View posts = row(collect, 0, 0);
        assertEquals("作者丙 · 经理", text(posts, R.id.name));
        tapOpens(posts.findViewById(R.id.ll_dynamic), PersonalDynamicActivity.class, "dongID", post);

        View article = row(collect, 1, 0);
        assertEquals("2024年投资市场展望", text(article, R.id.name));
        tapOpens(article.findViewById(R.id.article), PersonalArticleActivity.class, "dongID", "2");

        ((ViewPager) collect.findViewById(R.id.my_viewpager)).setCurrentItem(2);
        assertEquals("寻找移动端开发伙伴", text(row(collect, 2, 0), R.id.title));
    }
}
