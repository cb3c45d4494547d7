package com.quaneno.app.misc;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quaneno.app.R;
import com.quaneno.app.activity.CollectMainActivity;
import com.quaneno.app.activity.PersonalArticleActivity;
import com.quaneno.app.activity.PersonalDynamicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** F10: my collections, by type, each opening its item. */
public class CollectTest extends MiscTest {

    @Test
    public void collectionsAreListedByType() {
        String author = signInComplete("13808000402", "作者丙").getString("token");
        String post = post("Dynamic/add_dynamic", "token", author, "content", "新品发布会", "picture", "").getJSONObject("data").getString("id");
        String me = signInComplete("13808000401", "收藏者丁").getString("token");
        post("Homelist/set_collection", "token", me, "data_type", "1", "data_id", post);
        post("Homelist/set_collection", "token", me, "data_type", "3", "data_id", "2");
        post("Homelist/set_collection", "token", me, "data_type", "2", "data_id", "1");

        CollectMainActivity collect = Robolectric.buildActivity(CollectMainActivity.class).setup().get();
        View posts = row(collect, 0, 0);
        assertEquals("作者丙 · 经理", text(posts, R.id.name));
        posts.findViewById(R.id.ll_dynamic).performClick();
        Intent open = nextStarted();
        assertEquals(PersonalDynamicActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(post, open.getStringExtra("dongID"));

        View article = row(collect, 1, 0);
        assertEquals("2024年投资市场展望", text(article, R.id.name));
        article.findViewById(R.id.article).performClick();
        open = nextStarted();
        assertEquals(PersonalArticleActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("dongID"));

        ((ViewPager) collect.findViewById(R.id.my_viewpager)).setCurrentItem(2);
        assertEquals("寻找移动端开发伙伴", text(row(collect, 2, 0), R.id.title));
    }
}
