/*
 * Runs the seller's order screen: a scrollable row of tab buttons over a ViewPager of order pages,
 * with a red underline under the chosen tab. onCreate builds the tab list, then the buttons, then
 * the pager, which opens on the page index passed in the launching intent. Tab and page stay in
 * step through two listeners: a page swipe clicks the matching button, and a button check moves
 * the pager, recolours the titles, slides the underline and scrolls the tab row. Each button's id
 * is radioIdBase plus its index, and both listeners rely on that to convert between page index and
 * button.
 */
package plugin.order.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import core.chat.log.L;
import core.dl.DLFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import plugin.order.R;
import plugin.order.adapter.OrderViewPagerAdapter;
import plugin.order.tools.ToolClass;
import plugin.order.view.BadgeView;

/**
 * 卖家订单管理
 */
public class OrderManagerActivity extends DLFragmentActivity
        implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    
    private RadioGroup myRadioGroup;

    //以下变量跟TAB切换有关
    private RadioButton unpaid, shipped;
    /**
     * Both badges are attached to the unpaid and shipped buttons from the inflated title layout,
     * not to the tabs built in the loop.
     */
    private BadgeView unpaidBadge, shippedBadge;
    
    @Bind(R.id.ordermanager_title)
    LinearLayout ordermanagerTitle;
    @Bind(R.id.ordermanager_redline)
    ImageView ordermanagerRedline;
    @Bind(R.id.hs_seller_ordermanager)
    HorizontalScrollView hsSellerOrdermanager;
    @Bind(R.id.vp_ordermanager)
    ViewPager vpOrdermanager;
    
    private OrderViewPagerAdapter viewpager_adapter;

    private List<Map<String, Object>> titleList = new ArrayList<Map<String, Object>>();
    
    /**
     * Starts at 0, so the first animated move slides the underline in from the left edge.
     */
    private float mCurrentCheckedRadioLeft;//当前被选中的RadioButton距离左侧的距离

    private int order_type;
    @OnClick(R.id.iv_title_activity_left)
    public void back() {
        finish();
    }

    /**
     * Tab ids run 1000 to 1005 for the six titles; they must not collide with other ids in the
     * window, because findViewById searches the whole activity.
     */
    private int radioIdBase = 1000;//RadioButton的ID值基数，只要是个大的值就OK
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordermanager);
        
        ButterKnife.bind(this);

        // Must run before initGroup, which builds one button per entry; with an empty list no tabs
        // appear and onPageSelected would find no button.
        getTitleList();
        initGroup();

        // A missing extra gives 0, the first tab; the value must be read before initViewPager,
        // which opens the pager on it.
        order_type = getIntent().getIntExtra("order_type",0);
        initViewPager();
    }

    /**
     * Adds the six tab entries in page order, so entry i is the title for page i. Each call
     * appends, so calling it twice would duplicate every tab.
     */
    public void getTitleList() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", 0);
        map.put("title", "全部订单");
        titleList.add(map);
        
        Map<String, Object> map1 = new HashMap<String, Object>();
        map1.put("id", 1);
        map1.put("title", "待付款");
        titleList.add(map1);
        
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("id", 2);
        map2.put("title", "待发货");
        titleList.add(map2);
        
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("id", 3);
        map3.put("title", "待收货");
        titleList.add(map3);
        
        Map<String, Object> map4 = new HashMap<String, Object>();
        map4.put("id", 4);
        map4.put("title", "交易完成");
        titleList.add(map4);

        Map<String, Object> map5 = new HashMap<String, Object>();
        map5.put("id", 5);
        map5.put("title", "交易关闭");
        titleList.add(map5);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("InflateParams")
    public void initGroup() {
        View titleView = LayoutInflater.from(that).inflate(R.layout.title_ordermanager, null);

        myRadioGroup = (RadioGroup) titleView.findViewById(R.id.seller_ordermanager_radiogroup);
        unpaid = (RadioButton) titleView.findViewById(R.id.rb_title_unpaid);
        shipped = (RadioButton) titleView.findViewById(R.id.rb_title_shipped);

        ordermanagerTitle.addView(titleView);

        for (int i = 0; i < titleList.size(); i++) {
            Map<String, Object> map = titleList.get(i);

            RadioButton radio = new RadioButton(that);
            radio.setButtonDrawable(android.R.color.white);//只显示文字，不显示radioButton本身

            // The third argument is a layout weight of 17.
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 17);

            radio.setLayoutParams(l);
            radio.setGravity(Gravity.CENTER);

            int left = ToolClass.dip2px(that, 15);//left和right的值是dp，要转成px
            int right = ToolClass.dip2px(that, 15);

            // Left and right padding are converted from dp, while top and bottom are 10 raw
            // pixels.
            radio.setPadding(left, 10, right, 10);
            radio.setId(radioIdBase + i);
            radio.setText("" + map.get("title"));

            radio.setTextColor(getResources().getColor(R.color.dark_text));

            // The tag keeps the whole map (id and title) for the button.
            radio.setTag(map);


            // The first tab is checked before the change listener is attached, so no animation or
            // page change fires for it.
            if (i == 0) {//默认第一个被选中
                radio.setChecked(true);
                radio.setTextColor(getResources().getColor(R.color.red_text));

                // The underline width is padding plus measured text width; with 15 dp sides and a
                // 60 px title it would be 2 × 15 dp in pixels plus 60. Its height is fixed at 4
                // px.
                int itemWidth = (int) radio.getPaint().measureText("" + map.get("title"));
                ordermanagerRedline.setLayoutParams(new LinearLayout.LayoutParams(
                        radio.getPaddingLeft() + itemWidth + radio.getPaddingRight(), 4));
            }
            //新建一个RadioButton，并添加到RadioGroup中
            myRadioGroup.addView(radio);

            //设置监听
            myRadioGroup.setOnCheckedChangeListener(this);

            // These run on every pass, so the listener is set six times and the badge fields end
            // up holding the pair made on the last pass.
            unpaidBadge = new BadgeView(that,unpaid);
            shippedBadge = new BadgeView(that,shipped);

        }
    }
    public void initViewPager() {
        viewpager_adapter = new OrderViewPagerAdapter(getSupportFragmentManager());
        vpOrdermanager.setAdapter(viewpager_adapter);
        // Keeps two pages on each side of the current one alive instead of recreating them on each
        // swipe.
        vpOrdermanager.setOffscreenPageLimit(2);
        vpOrdermanager.setOnPageChangeListener(this);
        vpOrdermanager.setCurrentItem(order_type,false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        /*
         * ViewPager滑动到某个page后，onPageSelected的position参数，就是选中page的位置，
         * 因此可以根据位置，找到RadioButton，让它被点击
         */
        RadioButton radioButton = (RadioButton) findViewById(radioIdBase + position);
        // Clicking the button checks it in the group, which triggers onCheckedChanged to move the
        // underline and scroll the tab row.
        radioButton.performClick();
        // Title colours are set here as well, based on the page position rather than the checked
        // id.
        for (int i=0;i<myRadioGroup.getChildCount();i++){
            if(i==position) {
                ((RadioButton) myRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.red_text));
            }else{
                ((RadioButton) myRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.dark_text));
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        /*
         * RadioGroup选中状态改变时的事件处理
         * 根据group.getCheckedRadioButtonId()得到当前选中的那个RadioButton，
         * 文字颜色切换，红色线移动到它的下面
         */

        int radioButtonId = group.getCheckedRadioButtonId();
        // The checked id is the tab id assigned in initGroup, so the lookup returns one of the
        // generated buttons.
        RadioButton rb = (RadioButton) findViewById(radioButtonId);//找到这个RadioButton
        for (int i=0;i<group.getChildCount();i++){
            if(rb==myRadioGroup.getChildAt(i)) {
                ((RadioButton) myRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.red_text));
            }else{
                ((RadioButton) myRadioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.dark_text));
            }
        }
        //下面让红色线,移动动画
        AnimationSet animationSet = new AnimationSet(true);
        // Translation values are relative to the underline's unmoved layout position, so going
        // from the old left to the new left slides it between tabs; fillAfter keeps it drawn at
        // the end point.
        TranslateAnimation translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, rb.getLeft(),
                0f, 0f);
        animationSet.addAnimation(translateAnimation);
        animationSet.setFillBefore(true);//动画开始前,应用动画的起始状态
        animationSet.setFillAfter(true);//动画结束后,保持动画的最后状态
        animationSet.setDuration(300);//毫秒
        ordermanagerRedline.startAnimation(animationSet);//开始动画

        // Reverses the id scheme: checked id 1003 gives page 3, the awaiting-receipt list.
        int pageIndex = radioButtonId - radioIdBase;

        vpOrdermanager.setCurrentItem(pageIndex);
        L.e("OrderManager","当前是第"+pageIndex+"个fragment");

        // Saved after the animation so the next change starts from this tab's left.
        mCurrentCheckedRadioLeft = rb.getLeft();//更新当前红色横条距离左边的距离
        // Scrolls the tab row so the chosen tab sits the rdo2 dimension in from the left edge
        // instead of flush with it.
        hsSellerOrdermanager.smoothScrollTo(
                (int) mCurrentCheckedRadioLeft - (int) getResources().getDimension(R.dimen.rdo2),
                0);
        // Resizes the underline to the chosen tab's full width, 4 px tall.
        ordermanagerRedline.setLayoutParams(new LinearLayout.LayoutParams(
                rb.getRight() - rb.getLeft(), 4));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass has finished its own teardown.
        ButterKnife.unbind(this);
    }
}
