package com.melrovex.hbo.api.request.Whatsapp;

import com.melrovex.hbo.api.request.base.ResponseData;

public class WhatsappResponseData extends ResponseData {
}
