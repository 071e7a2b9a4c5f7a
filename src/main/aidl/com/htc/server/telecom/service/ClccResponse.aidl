package com.htc.server.telecom.service;
parcelable ClccResponse;
