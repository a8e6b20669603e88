/*
 * Nests the three image strings in Images, and both are data classes, so two templates are equal
 * exactly when all three strings match.
 */
package com.zaltabex.module_user.network.model.template

/**
 * The VIP page's template as the server sends it: the images the goods rows show.
 */
data class NetworkTemplate(val images: Images) {
    data class Images(
        val user_img_permanentmember: String,
        val user_img_monthlymembership: String,
        val user_icon_limit: String
    )
}
