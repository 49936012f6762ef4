package com.calmevel.cloud.game.enums

/**
 * 事件类型
 */
  enum class MessageTypeEnum{
      /**
       * Incoming messages are matched by constant name, so renaming a constant changes which
       * messages it handles.
       */
      ORDER_INFO,//传递订单号
      UPDATE_ORDER_INFO,//更新订单号
      AUTHORIZATION_SUCCEED,//授权成功
      AUTHORIZATION_FAILURE,//授权失败
      AUTHORIZATION_INVALID,//登录态失效
      AUTHORIZATION_LOGIN_OUT,//登出
      DELETE_DATA_BASE,  //删除数据库
      UPDATE_DATA_BASE,// 更新数据库
      LAUNCH_GAME,      // 启动游戏
      EXIT_GAME,         // 退出游戏
      QUERY_DATA_BASE,   //返回数据库结果
      QQ_LOGIN_SUCCEED,//QQ登录成功
      PROXY_WARNING      //托管警告信息
  }
