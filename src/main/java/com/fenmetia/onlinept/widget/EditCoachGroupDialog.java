package com.fenmetia.onlinept.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenmetia.onlinept.R;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * Bottom menu with edit, delete and cancel.
 */
public class EditCoachGroupDialog extends BaseBottomDialog implements View.OnClickListener {

    private boolean isEmpty = false;

    public EditCoachGroupDialog(boolean isEmpty) {
       this.isEmpty = isEmpty;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseBottomDialog.STYLE_NO_TITLE, R.style.BottomAppDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_edit_coach_group;
    }

    @Override
    public void bindView(View v) {
        TextView tvEdit = v.findViewById(R.id.tv_edit);
        TextView tvDelete = v.findViewById(R.id.tv_delete);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        // Delete is shown only when isEmpty is true and is hidden otherwise.
        if (!isEmpty) tvDelete.setVisibility(View.GONE);
        tvEdit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onEditClick();
        void onDeleteClick();
    }

    @Override
    public void onClick(View view) {
        // Edit and delete need setOnItemClick first, because onItemClick is not null-checked, and
        // neither of them closes the menu. Only cancel dismisses here.
        switch (view.getId()){
            case R.id.tv_edit:
                onItemClick.onEditClick();
                break;
            case R.id.tv_delete:
                onItemClick.onDeleteClick();
                break;
            default:
                dismiss();
                break;
        }
    }

}
