package com.jetbrains.thinclient.connection.errors

import com.intellij.platform.split.connection.model.ProductInfo

/** The backend runs a product this client does not support. */
class UnsupportedProductException(val productInfo: ProductInfo) : NonRetryableConnectionException(productInfo.productName)
