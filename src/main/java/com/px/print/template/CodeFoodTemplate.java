/*
 * Holds a code, a name and two unit prices printed with a ￥ sign, the second with a VIP prefix,
 * plus image text derived from the code.
 */
package com.px.print.template;

import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import lombok.Data;

@Data
public class CodeFoodTemplate extends Template {
    private String code;
    private String codeImage;
    private String name;
    @Output(value = Type.money, format = "￥0.##;￥-0.##")
    private Long priceUnit;
    @Output(value = Type.money, format = "VIP￥0.##;VIP￥-0.##")
    private Long priceUnitVip;

    /**
     * 由编码生成，不足3位的编码后补 "&&&"
     */
    public String getCodeImage() {
        // "7" gives "7&&&"; null and codes of three or more characters pass through unchanged.
        return code != null && code.length() < 3 ? code + "&&&": code;
    }
}
