/*
 * Lets the user write a review of a game and submit it through GameCommentPresenter. The game name
 * arrives as the intent extra "gameName", and the radio group keeps selectedTag in step with the
 * checked button. Pressing the title-bar submit text sends the name, score, typed text and tag,
 * all as strings, to publishComment. The regulation text opens WebActivity on a rules page.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.SoftInputUtils;
import com.dalsalor.guardian.app.utils.StatusBarUtils;
import com.dalsalor.guardian.di.component.DaggerGameCommentComponent;
import com.dalsalor.guardian.di.module.GameCommentModule;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.presenter.GameCommentPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.SnackbarUtils;
import com.jess.arms.utils.ToastUtils;

public class CommentActivity extends BaseActivity<GameCommentPresenter> implements GameCommentContract.GameCommentView{

    @BindView(R.id.top_back_btn)
    ImageView mBack;
    @BindView(R.id.top_title_tv)
    TextView mTitle;
    @BindView(R.id.tv_right_title) //提交
    TextView mTvCommit;
    @BindView(R.id.tv_my_star)
    TextView mTvMyStar;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.rg_tag)
    RadioGroup mRadioGroup;
    @BindView(R.id.tv_regulation)
    TextView mRegulation;
    /**
     * Sent as the string "8.0", since float concatenation keeps one decimal place; nothing in this
     * class changes it.
     */
    private float score = 8.0f;
    /**
     * Mirrors the checked radio button as 1, 2 or 3. It starts at 1 and is sent that way if the
     * user never touches the group.
     */
    private int selectedTag = 1;
    /**
     * Null when the starting intent has no gameName extra; it is passed on to the presenter
     * unchanged.
     */
    private String gameName;

    @Override
    public int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_comment;
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component and a module wrapping this activity as
        // the view, then injects the presenter.
        DaggerGameCommentComponent
                .builder()
                .appComponent(appComponent)
                .gameCommentModule(new GameCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
        SnackbarUtils.showSnackbar(message);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameName = getIntent().getStringExtra("gameName");
        mTitle.setText(R.string.comment);
        StatusBarUtils.setStatusBar(this);
        mTvCommit.setVisibility(View.VISIBLE);

        SoftInputUtils.hideSoftInput(this);
        // A checked id outside the three buttons, including -1 when the check is cleared, leaves
        // selectedTag at its previous value.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_type_1:
                        selectedTag = 1;
                        break;
                    case R.id.rb_type_2:
                        selectedTag = 2;
                        break;
                    case R.id.rb_type_3:
                        selectedTag = 3;
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.tv_regulation, R.id.top_back_btn, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back_btn:
                finish();
                break;
            case R.id.tv_right_title:
                // Score and tag become strings by concatenation: 8.0f gives "8.0" and tag 2 gives
                // "2". The comment text is sent as typed, even when empty, and the last three
                // arguments are empty strings.
                presenter.publishComment(gameName, score + "", mEtComment.getText().toString(), selectedTag + "", "",
                        "", "");
                break;
            case R.id.tv_regulation:
                // WebActivity receives the rules page address under the "url" extra.
                Intent it = new Intent(this, WebActivity.class);
                it.putExtra("url", "http://sitapi.example/public/reviewRules.html");
                startActivity(it);
                break;
            default:
                break;
        }
    }

}
