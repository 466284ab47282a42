/*
 * Maps the short codes of card types and banks to Android resources: card type codes to localized
 * strings, and bank codes to small and large logo drawables and to one of four background colors.
 * The single enum constant holds no state, so each result depends only on the arguments. Unknown
 * codes give an empty string or 0 rather than an error, while a null code throws
 * NullPointerException, as a switch on a null String does.
 */
package com.fenmetia.onlinept.model;

import android.content.Context;

import com.fenmetia.onlinept.R;

public enum BankCardModel {
    /**
     * Single shared instance; methods are called as BankCardModel.INSTANCE.getCardType(...) and so
     * on.
     */
    INSTANCE;

    /**
     * Needs a Context because the labels are string resources resolved in the current locale;
     * matching is exact and case-sensitive, so "dc" falls to the default branch.
     */
    public String getCardType(Context context, String code) {
        switch (code) {
            case "DC":
                return context.getString(R.string.card_dc);
            case "CC":
                return context.getString(R.string.card_cc);
            case "SCC":
                return context.getString(R.string.card_scc);
            case "PC":
                return context.getString(R.string.card_pc);
            default:
                // Empty string rather than null, so a caller can set the result on a view without
                // a check.
                return "";
        }
    }

    /**
     * Returns a drawable id for each of the 18 bank codes listed and 0 for any other code; 0 is
     * not a valid resource id, so a caller must check for it before loading the drawable.
     */
    public int getCardSmallLogo(String bankCode) {
        int resource = 0;
        switch (bankCode) {
            case "NBBANK"://宁波银行
                resource = R.drawable.ic_nbbank_small_logo;
                break;
            case "CITIC"://中信银行
                resource = R.drawable.ic_citic_small_logo;
                break;
            case "ICBC"://中国工商银行
                resource = R.drawable.ic_icbc_small_logo;
                break;
            case "CMB"://招商银行
                resource = R.drawable.ic_cmb_small_logo;
                break;
            case "CCB"://中国建设银行
                resource = R.drawable.ic_ccb_small_logo;
                break;
            case "SPDB"://浦发银行
                resource = R.drawable.ic_spdb_small_logo;
                break;
            case "ABC"://中国农业银行
                resource = R.drawable.ic_abc_small_logo;
                break;
            case "CMBC"://民生银行
                resource = R.drawable.ic_cmbc_small_logo;
                break;
            case "CIB"://兴业银行
                resource = R.drawable.ic_cib_small_logo;
                break;
            case "SPABANK"://平安银行
                resource = R.drawable.ic_spabank_small_logo;
                break;
            case "BJBANK"://北京银行
                resource = R.drawable.ic_bjbank_small_logo;
                break;
            case "SHBANK"://上海银行
                resource = R.drawable.ic_shbank_small_logo;
                break;
            case "HXBANK"://华夏银行
                resource = R.drawable.ic_hxbank_small_logo;
                break;
            case "BOC"://中国银行
                resource = R.drawable.ic_boc_small_logo;
                break;
            case "GDB"://广发银行
                resource = R.drawable.ic_gdb_small_logo;
                break;
            case "CEB"://光大银行
                resource = R.drawable.ic_ceb_small_logo;
                break;
            case "COMM"://交通银行
                resource = R.drawable.ic_comm_small_logo;
                break;
            case "PSBC"://中国邮政储蓄银行
                resource = R.drawable.ic_psbc_small_logo;
                break;
            default:
                break;
        }
        return resource;
    }

    /**
     * Same 18 codes and the same 0 fallback as getCardSmallLogo, but returns the large logo; a
     * code added to one method has to be added to the other to keep both logo sizes available.
     */
    public int getCardBigLogo(String bankCode) {
        int resource = 0;
        switch (bankCode) {
            case "NBBANK"://宁波银行
                resource = R.drawable.ic_nbbank_big_logo;
                break;
            case "CITIC"://中信银行
                resource = R.drawable.ic_citic_big_logo;
                break;
            case "ICBC"://中国工商银行
                resource = R.drawable.ic_icbc_big_logo;
                break;
            case "CMB"://招商银行
                resource = R.drawable.ic_cmb_big_logo;
                break;
            case "CCB"://中国建设银行
                resource = R.drawable.ic_ccb_big_logo;
                break;
            case "SPDB"://浦发银行
                resource = R.drawable.ic_spdb_big_logo;
                break;
            case "ABC"://中国农业银行
                resource = R.drawable.ic_abc_big_logo;
                break;
            case "CMBC"://民生银行
                resource = R.drawable.ic_cmbc_big_logo;
                break;
            case "CIB"://兴业银行
                resource = R.drawable.ic_cib_big_logo;
                break;
            case "SPABANK"://平安银行
                resource = R.drawable.ic_spabank_big_logo;
                break;
            case "BJBANK"://北京银行
                resource = R.drawable.ic_bjbank_big_logo;
                break;
            case "SHBANK"://上海银行
                resource = R.drawable.ic_shbank_big_logo;
                break;
            case "HXBANK"://华夏银行
                resource = R.drawable.ic_hxbank_big_logo;
                break;
            case "BOC"://中国银行
                resource = R.drawable.ic_boc_big_logo;
                break;
            case "GDB"://广发银行
                resource = R.drawable.ic_gdb_big_logo;
                break;
            case "CEB"://光大银行
                resource = R.drawable.ic_ceb_big_logo;
                break;
            case "COMM"://交通银行
                resource = R.drawable.ic_comm_big_logo;
                break;
            case "PSBC"://中国邮政储蓄银行
                resource = R.drawable.ic_psbc_big_logo;
                break;
            default:
                break;
        }
        return resource;
    }

    /**
     * Returns a color resource id, not a drawable, so the caller must resolve it as a color before
     * using it as a background.
     */
    public int getCardBgResource(String bankCode) {
        int bgResource = 0;
        // Cases fall through in groups: 7 codes get red, 2 orange, 2 green and 7 blue, covering
        // the same 18 codes as the logo methods; for example "PSBC" lands in the green group.
        switch (bankCode) {
            case "ICBC"://中国工商银行
            case "CMB"://招商银行
            case "CITIC"://中信银行
            case "BOC"://中国银行
            case "HXBANK"://华夏银行
            case "GDB"://广发银行
            case "BJBANK"://北京银行
                bgResource = R.color.bank_red;
                break;
            case "SPABANK"://平安银行
            case "NBBANK"://宁波银行
                bgResource = R.color.bank_orange;
                break;
            case "ABC"://中国农业银行
            case "PSBC"://中国邮政储蓄银行
                bgResource = R.color.bank_green;
                break;
            case "CCB"://中国建设银行
            case "SPDB"://浦发银行
            case "CMBC"://民生银行
            case "CIB"://兴业银行
            case "COMM"://交通银行
            case "CEB"://光大银行
            case "SHBANK"://上海银行
                bgResource = R.color.bank_blue;
                break;
            // Any other code leaves bgResource at 0.
            default:
                break;
        }
        return bgResource;
    }

}
